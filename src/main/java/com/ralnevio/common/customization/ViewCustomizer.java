/*
 * Builds on-screen views from a JSON description and places them inside two ConstraintLayouts, a
 * front side and a back side. applyCustomization drives the work: parseObject and parseObjectList
 * fill model objects by calling their setters through reflection, and removeUnmatchedViews strips
 * both layouts down to the Button children whose tags the JSON still names. Each described image,
 * label or button is then styled through the shared apply helpers and sized by buildLayoutParams.
 * It is added to its layout, and only after that does buildConstraints pin it, because the
 * constraint set is cloned from the layout's current children.
 */
package com.ralnevio.common.customization;

import app.face.ClickDispatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.Base64;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


abstract public class ViewCustomizer {

    /**
     * Turns a field name into the suffix of its setter, so "fontColor" gives "FontColor" and the
     * reflection code looks up setFontColor. An empty string throws
     * StringIndexOutOfBoundsException from charAt(0).
     */
    static public String capitalize(String word) {
        return Character.toUpperCase(word.charAt(0)) + word.substring(1);
    }

    /**
     * Keeps only the Button children whose tag equals the tag of some button in the customization;
     * every other child, including any non-Button view, is removed. Here Button is this package's
     * model class, which is why the widget type is written out in full.
     */
    public static void removeUnmatchedViews(ConstraintLayout constraintLayout, JsonCustomization jsonCustomization) {
        View child;
        // The index only moves forward when a child is kept: removeView shifts the later children
        // down one slot, so i already points at the next child after a removal.
        for (int i = 0; i < constraintLayout.getChildCount();) {
            child = constraintLayout.getChildAt(i);
            if (!(child instanceof android.widget.Button)) {
                constraintLayout.removeView(child);
                continue;
            }
            // Each Button child must carry an Integer tag, because the cast unboxes it; these tags
            // are the ones set on created buttons in applyCustomization, so later runs can match
            // them again.
            int tag = (int) child.getTag();
            boolean hasMatchingButton = false;
            // With a null customization nothing can match, so the flag stays false and the child
            // goes.
            if (jsonCustomization != null) {
                for (ViewObject object: jsonCustomization.getObjects()) {
                    Button button = object.getButton();
                    if (button != null) {
                       hasMatchingButton = button.getTag() == tag;
                       if (hasMatchingButton) break;
                    }
                }
            }
            if (!hasMatchingButton) constraintLayout.removeView(child);
            else i++;
        }
    }

    /**
     * Converts density-independent pixels with the screen's display metrics and truncates the
     * result; at density 2.0, 8 dp gives 16 px, and at density 1.5, 5 dp gives 7.5, which becomes
     * 7.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Chooses width and height for a new view. An explicit Size wins, and a zero or negative
     * dimension there falls back to WRAP_CONTENT, so width 100 with height 0 gives 100 dp by wrap.
     * Without a Size, margins decide instead.
     */
    public static ConstraintLayout.LayoutParams buildLayoutParams(Context context, Size size, Margin margin) {
        ConstraintLayout.LayoutParams layoutParams;
        if (size == null) {
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;

            if (margin != null) {
                // A width of 0 is ConstraintLayout's match-constraint size: with both start and
                // end margins the view stretches between the two edges that buildConstraints
                // connects it to, instead of wrapping its content.
                if (margin.getStart() != null && margin.getEnd() != null) width = 0;
                if (margin.getTop() != null && margin.getBottom() != null) height = 0;
            }

            layoutParams = new ConstraintLayout.LayoutParams(width, height);
        } else {
            layoutParams = new ConstraintLayout.LayoutParams(
                    size.getWidth() > 0 ? dpToPx(context, size.getWidth()) : ViewGroup.LayoutParams.WRAP_CONTENT,
                    size.getHeight() > 0? dpToPx(context, size.getHeight()) : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return layoutParams;
    }

    /**
     * Creates an instance of clazz with its no-argument constructor and fills it from the JSON
     * object, using only the fields declared on that class itself. Each field needs a setter named
     * "set" plus the capitalized field name that takes exactly the field's type.
     */
    public static Object parseObject(JSONObject object, Class clazz)
            throws IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException, JSONException {
        Object instance = clazz.newInstance();
        for (Field field : instance.getClass().getDeclaredFields()) {
            // Fields of interface type are read as generic lists: the first type argument gives
            // the element class, and parseObjectList builds the elements. That method calls
            // array.length(), so the JSON must hold an array under the field's name.
            if (field.getType().isInterface()) {
                    Method method = instance.getClass().getDeclaredMethod("set" + ViewCustomizer.capitalize(field.getName()), field.getType());
                    Type listType = ((ParameterizedType)field.getGenericType()).getActualTypeArguments()[0];
                    ArrayList<?> result = ViewCustomizer.parseObjectList(object.optJSONArray(field.getName()), (Class) listType);
                    method.invoke(instance, result);
                    continue;
            }

             // Absent keys and empty strings give an empty optString, so those fields are skipped
             // and keep whatever the constructor set.
             if (object.optString(field.getName()).length() > 0) {
                 Method method = instance.getClass().getDeclaredMethod("set" + ViewCustomizer.capitalize(field.getName()), field.getType());
                 if (object.optJSONObject(field.getName()) == null) {
                     // Double setters get getDouble so that a JSON integer such as 3 arrives as
                     // 3.0; any other plain value is passed as org.json stored it, so its runtime
                     // type must fit the setter or invoke throws.
                     if (method.getParameterTypes()[0] == Double.class) {
                         method.invoke(instance, object.getDouble(field.getName()));
                     } else {
                         method.invoke(instance, object.opt(field.getName()));
                     }
                 } else {
                     // A nested JSON object is parsed recursively into the field's own declared
                     // type before it is handed to the setter.
                     method.invoke(instance, ViewCustomizer.parseObject(object.optJSONObject(field.getName()), field.getType()));
                 }
            }
        }
        return instance;
    }

    /**
     * Builds one instance of type for every element of the array, in order, by the same
     * setter-by-field-name scheme as parseObject. Every element must be a JSON object, or
     * getJSONObject throws JSONException.
     */
    static public ArrayList parseObjectList(JSONArray array, Class type)
            throws IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException, JSONException {
        ArrayList arrayList = new ArrayList<>();
        for (int i = 0; i < array.length(); ++i) {
            JSONObject object = array.getJSONObject(i);
            Object instance = type.newInstance();
            for (Field field : instance.getClass().getDeclaredFields()) {
                // Fields of array type are sent to a recursive list parse with the field's first
                // generic type argument; other fields go through the plain-value and nested-object
                // path below.
                if (field.getType().isArray()) {
                    Method method = instance.getClass().getDeclaredMethod("set" + ViewCustomizer.capitalize(field.getName()), field.getType());
                    Type listType = ((ParameterizedType)field.getGenericType()).getActualTypeArguments()[0];
                    ArrayList<?> result = ViewCustomizer.parseObjectList(object.optJSONArray(field.getName()),
                            (Class) listType);
                    method.invoke(instance, result);
                    continue;
                } if (object.optString(field.getName()).length() > 0) {
                    Method method = instance.getClass().getDeclaredMethod("set" + ViewCustomizer.capitalize(field.getName()), field.getType());
                    if (object.optJSONObject(field.getName()) == null) {
                        // Unlike parseObject, there is no Double conversion here, so each value
                        // reaches the setter with the type org.json parsed it as.
                        method.invoke(instance, object.opt(field.getName()));
                    } else {
                        method.invoke(instance, ViewCustomizer.parseObject(object.getJSONObject(field.getName()), field.getType()));
                    }
                }
            }
            arrayList.add(instance);
        }

        return arrayList;
    }

    /**
     * Paints a filled rounded rectangle behind the view, with the same radius in dp at every
     * corner; a null color leaves the existing background untouched. Color.parseColor accepts
     * values such as "#FF0000" or "red" and throws IllegalArgumentException for anything it cannot
     * read.
     */
    public static void applyBackground(Context context, String backgroundColor, int radius, View view) {
        if (backgroundColor != null) {
            float radiusPx = dpToPx(context, radius);
            // RoundRectShape takes eight values, an x and y radius for each of the four corners,
            // so all of them get the same value; radius 0 gives square corners.
            float[] outerRadius = new float[] {radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx};
            // A null inner rectangle makes the shape solid rather than a ring.
            ShapeDrawable shape = new ShapeDrawable(new RoundRectShape(outerRadius, null, null));
            shape.getPaint().setColor(Color.parseColor(backgroundColor));
            view.setBackground(shape);
        }
    }

    /**
     * Maps "bold" and "italic" to the matching style on the default family by passing a null
     * typeface. Any other non-null string, including "normal", resets to the normal style, and
     * null leaves the current typeface as it is.
     */
    public static void applyFontStyle(TextView textView, String fontStyle) {
        if (fontStyle != null) {
            switch (fontStyle) {
                case "bold":
                    textView.setTypeface(null, Typeface.BOLD);
                    break;
                case "italic":
                    textView.setTypeface(null, Typeface.ITALIC);
                    break;
                case "normal":
                default:
                    textView.setTypeface(null, Typeface.NORMAL);
                    break;
            }
        }
    }

    /**
     * Sets padding in dp on relative sides, so start and end swap in right-to-left layouts; a null
     * Padding keeps the view's current padding.
     */
    public static void applyPadding(Context context, Padding padding, View view) {
        if (padding != null) {
            view.setPaddingRelative(
                    dpToPx(context, padding.getStart()),
                    dpToPx(context, padding.getTop()),
                    dpToPx(context, padding.getEnd()),
                    dpToPx(context,padding.getBottom())
            );
        }
    }

    // Constraint sides: 3 = top, 4 = bottom, 6 = start, 7 = end.
    // Guideline orientation: 0 = horizontal, 1 = vertical; -1 = unset.
    public static ConstraintSet buildConstraints(Context context, ConstraintLayout constraintLayout, View view, Position position, Margin margin) {
        // Pins view inside constraintLayout and returns the set without applying it. Cloning first
        // copies the constraints of every existing child, so the caller's applyTo keeps them. The
        // view must already have its id and be a child of the layout when this runs.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);

        // With a Position, each axis is handled on its own: a null coordinate on an axis falls
        // back to that axis's margins, and a set one anchors the view to a new guideline.
        if (position != null) {
            // ======= Horizontal =======
            if (position.getH() == null) {
                int viewId = view.getId();
                int layoutId = constraintLayout.getId();
                if (margin != null) {
                    if (margin.getStart() != null)
                        constraintSet.connect(viewId, ConstraintSet.START, layoutId, ConstraintSet.START, dpToPx(context, margin.getStart()));
                    if (margin.getEnd() != null)
                        constraintSet.connect(viewId, ConstraintSet.END, layoutId, ConstraintSet.END, dpToPx(context, margin.getEnd()));
                }
            } else {
                // A fresh generated id is created for each guideline, so repeated calls add new
                // guidelines rather than reusing one.
                int verticalGuidelineId = View.generateViewId();
                constraintSet.create(verticalGuidelineId, ConstraintSet.VERTICAL_GUIDELINE);
                // The coordinate is halved to get the guideline's fraction of the width: h = 1.0
                // gives 0.5, the middle, and h = 2.0 gives 1.0, the end edge.
                constraintSet.setGuidelinePercent(verticalGuidelineId, (float) (position.getH() * 50.0 / 100.0));
                // Tying both the start and the end of the view to the same guideline centers the
                // view on that line.
                constraintSet.connect(view.getId(), ConstraintSet.START, verticalGuidelineId, ConstraintSet.START);
                constraintSet.connect(view.getId(), ConstraintSet.END, verticalGuidelineId, ConstraintSet.END);
            }
            // ======= Vertical =======
            if (position.getV() == null) {
                int viewId = view.getId();
                int layoutId = constraintLayout.getId();
                if (margin != null) {
                    if (margin.getTop() != null)
                        constraintSet.connect(viewId, ConstraintSet.TOP, layoutId, ConstraintSet.TOP, dpToPx(context, margin.getTop()));
                    if (margin.getBottom() != null)
                        constraintSet.connect(viewId, ConstraintSet.BOTTOM, layoutId, ConstraintSet.BOTTOM, dpToPx(context, margin.getBottom()));
                }
            } else {
                int horizontalGuidelineId = View.generateViewId();
                constraintSet.create(horizontalGuidelineId, ConstraintSet.HORIZONTAL_GUIDELINE);
                // The same halving sets the vertical fraction: v = 0.5 puts the guideline a
                // quarter of the way down the layout.
                constraintSet.setGuidelinePercent(horizontalGuidelineId, (float) (position.getV() * 50.0 / 100.0));
                constraintSet.connect(view.getId(), ConstraintSet.TOP, horizontalGuidelineId, ConstraintSet.TOP);
                constraintSet.connect(view.getId(), ConstraintSet.BOTTOM, horizontalGuidelineId, ConstraintSet.BOTTOM);
            }
        } else {
            // Without a Position, each non-null margin ties that side to the matching side of the
            // parent at that distance; with null margins too, nothing new is connected.
            if (margin != null) {
                int viewId = view.getId();
                int layoutId = constraintLayout.getId();

                if (margin.getTop() != null)
                    constraintSet.connect(viewId, ConstraintSet.TOP, layoutId, ConstraintSet.TOP, dpToPx(context, margin.getTop()));
                if (margin.getBottom() != null)
                    constraintSet.connect(viewId, ConstraintSet.BOTTOM, layoutId, ConstraintSet.BOTTOM, dpToPx(context, margin.getBottom()));
                if (margin.getStart() != null)
                    constraintSet.connect(viewId, ConstraintSet.START, layoutId, ConstraintSet.START, dpToPx(context, margin.getStart()));
                if (margin.getEnd() != null)
                    constraintSet.connect(viewId, ConstraintSet.END, layoutId, ConstraintSet.END, dpToPx(context, margin.getEnd()));
            }
        }
        return constraintSet;
    }

    /**
     * Parse errors are printed and leave both layouts as they were; with a null JSON both layouts
     * lose every child, because removeUnmatchedViews runs unconditionally.
     */
    static public void applyCustomization(ConstraintLayout frontSideLayout, ConstraintLayout backSideLayout, JSONObject jsonObject, ClickDispatcher clickDispatcher) {
        // Stays null when the JSON is null, and then the removals below clear both layouts and
        // nothing is added.
        JsonCustomization customization = null;
        try {
            if (jsonObject != null) {
                customization = (JsonCustomization) ViewCustomizer.parseObject(jsonObject, JsonCustomization.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Reassigned for each object according to its backLayer: 1 selects the back side, and any
        // other value selects the front.
        ConstraintLayout constraintLayout = frontSideLayout;

        ViewCustomizer.removeUnmatchedViews(frontSideLayout, customization);
        ViewCustomizer.removeUnmatchedViews(backSideLayout, customization);

        if (customization != null) {
            // Each object turns into one view at most: the first non-null of image, label or
            // button is used, and an object with none of them adds nothing.
            for (ViewObject object : customization.getObjects()) {
                if (object.getImage() != null) {
                    Image image = object.getImage();
                    constraintLayout = image.getBackLayer() == 1? backSideLayout : frontSideLayout;

                    Context context = constraintLayout.getContext();
                    ImageView imageView = new ImageView(context);

                    // The view gets a generated id before any constraints are built, because
                    // ConstraintSet addresses views by id.
                    imageView.setId(View.generateViewId());

                    ViewCustomizer.applyBackground(context, image.getBackground(), image.getBorderRadius(), imageView);
                    ViewCustomizer.applyPadding(context, image.getPadding(), imageView);
                    imageView.setAlpha(image.getAlpha());

                    imageView.setLayoutParams(ViewCustomizer.buildLayoutParams(context, image.getSize(), image.getMargin()));

                    // Unknown content modes leave the ImageView's default scale type; "center"
                    // also lets the view's bounds follow the image.
                    if (image.getContentMode() != null)
                        switch (image.getContentMode()) {
                            case "fill":
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                break;
                            case "center":
                                imageView.setScaleType(ImageView.ScaleType.CENTER);
                                imageView.setAdjustViewBounds(true);
                                break;
                            case "crop":
                                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                break;
                        }
                    // The view is added before its constraints are built, so the clone inside
                    // buildConstraints includes it.
                    constraintLayout.addView(imageView);

                    if (image.getData() != null) {
                        // Inline Base64 data takes priority over a drawable name; if the bytes
                        // cannot be decoded as an image, BitmapFactory returns null and the view
                        // shows no image.
                        byte[] decodedData = Base64.decode(image.getData(), Base64.NO_WRAP);
                        imageView.setImageBitmap(BitmapFactory.decodeByteArray(decodedData, 0, decodedData.length));
                    } else if (image.getName() != null) {
                        // Looks the name up among the app's drawable resources, so "logo" finds
                        // the drawable named logo; an unknown name returns 0 and leaves the view
                        // empty.
                        int resId = constraintLayout.getResources().getIdentifier(image.getName(), "drawable",  context.getPackageName());
                        if (resId != 0) {
                            imageView.setImageResource(resId);
                        }
                    }

                    imageView.requestLayout();

                    ViewCustomizer.buildConstraints(context, constraintLayout, imageView, image.getPosition(), image.getMargin()).applyTo(constraintLayout);
                    constraintLayout.setConstraintSet(null);

                    constraintLayout.requestLayout();
                } else if (object.getLabel() != null) {
                    Label label = object.getLabel();
                    constraintLayout = label.getBackLayer() == 1? backSideLayout : frontSideLayout;

                    Context context =constraintLayout.getContext();

                    TextView textView = new TextView(context);

                    textView.setId(View.generateViewId());

                    textView.setText(label.getText());
                    // A font size of zero or less keeps the TextView's default size; positive
                    // values are scaled-pixel units, which follow the user's font scale.
                    if (label.getFontSize() > 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, label.getFontSize());

                    if (label.getFontColor() != null) {
                        textView.setTextColor(Color.parseColor(label.getFontColor()));
                    }

                    ViewCustomizer.applyBackground(context, label.getBackground(), label.getBorderRadius(), textView);
                    ViewCustomizer.applyPadding(context, label.getPadding(), textView);

                    String textAlignment = label.getAlignment();
                    // "right" and "center" are the only alignments that change gravity; null,
                    // "left" or any other value gives left alignment centered vertically.
                    if (textAlignment != null)
                        switch (textAlignment) {
                            case "right":
                                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                                break;
                            case "center":
                                textView.setGravity(Gravity.CENTER);
                                break;
                            case "left":
                            default:
                                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                                break;
                        }
                    else textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

                    ViewCustomizer.applyFontStyle(textView, label.getFontStyle());

                    textView.setAlpha(label.getAlpha());
                    if (label.getFontName() != null) {
                        // Font names are looked up among the app's font resources; a name that is
                        // not found keeps the typeface that applyFontStyle set.
                        int resId = constraintLayout.getResources().getIdentifier(label.getFontName(), "font", context.getPackageName());
                        if (resId != 0) {
                            // Resources.getFont exists only from API 26; older versions go through
                            // ResourcesCompat.getFont.
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                textView.setTypeface(constraintLayout.getResources().getFont(resId));
                            } else {
                                textView.setTypeface(ResourcesCompat.getFont(context, resId));
                            }
                        }
                    }

                    // Layout params are set before addView, so the label joins the layout at its
                    // size.
                    textView.setLayoutParams(ViewCustomizer.buildLayoutParams(context, label.getSize(), label.getMargin()));
                    constraintLayout.addView(textView);

                    ViewCustomizer.buildConstraints(context, constraintLayout, textView, label.getPosition(), label.getMargin()).applyTo(constraintLayout);
                    constraintLayout.setConstraintSet(null);

                    constraintLayout.requestLayout();
                } else if (object.getButton() != null) {
                    com.ralnevio.common.customization.Button button = object.getButton();
                    constraintLayout = button.getBackLayer() == 1? backSideLayout : frontSideLayout;

                    Context context = constraintLayout.getContext();
                    android.widget.Button buttonView;
                    // findViewWithTag compares tags with equals and searches the layout and its
                    // descendants; a Button found here is one of the tagged buttons left behind by
                    // removeUnmatchedViews.
                    View foundButton = constraintLayout.findViewWithTag(button.getTag());
                    boolean isDefaultButton = foundButton instanceof android.widget.Button;

                    // An existing button is restyled in place and keeps its own id and click
                    // listener, so it is not added again below.
                    if (isDefaultButton) {
                        buttonView = (android.widget.Button) foundButton;
                    } else if (button.getStyle() != null) {
                        int resId = constraintLayout.getResources().getIdentifier(button.getStyle(), "style", context.getPackageName());
                        if (resId != 0) {
                            // A style name found among the app's styles is applied by wrapping the
                            // context in that theme; an unknown name falls back to a plain button.
                            buttonView = new android.widget.Button(new ContextThemeWrapper(context, resId), null, 0);
                        } else {
                            buttonView = new android.widget.Button(context);
                        }

                        // Created buttons share the dispatcher as click listener and carry the
                        // JSON tag, which is how a later run recognizes them as matching.
                        buttonView.setOnClickListener(clickDispatcher);
                        buttonView.setId(View.generateViewId());
                        buttonView.setTag(button.getTag());
                    } else {
                        buttonView = new android.widget.Button(context);

                        buttonView.setOnClickListener(clickDispatcher);
                        buttonView.setId(View.generateViewId());
                        buttonView.setTag(button.getTag());
                    }

                    buttonView.setText(button.getTitle());
                    // The enabled flag from the JSON is applied to reused buttons as well as new
                    // ones.
                    buttonView.setEnabled(button.getEnabled());
                    if (button.getFontSize() > 0) buttonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, button.getFontSize());
                    if (button.getFontColor() != null) buttonView.setTextColor(Color.parseColor(button.getFontColor()));

                    if (button.getImage() != null) {
                        ButtonImage image = button.getImage();
                        // Padding 0 keeps the button's current gap between the drawable and the
                        // text; other values are taken as dp.
                        if (image.getPadding() != 0)
                            buttonView.setCompoundDrawablePadding(dpToPx(context, image.getPadding()));

                        if (image.getData() != null) {
                            byte[] decodedData = Base64.decode(image.getData(), Base64.NO_WRAP);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedData, 0, decodedData.length);
                            // Wrapping the bitmap with the app's resources lets the drawable scale
                            // by the screen density.
                            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                            String placement = image.getPlacement();
                            // A null or unknown placement puts the image at the start side; the
                            // relative setter swaps start and end in right-to-left layouts.
                            if (placement == null) {
                                buttonView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                            } else {
                                switch (placement) {
                                    case "end":
                                        buttonView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                                        break;
                                    case "top":
                                        buttonView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, drawable, null, null);
                                        break;
                                    case "bottom":
                                        buttonView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, drawable);
                                        break;
                                    default:
                                        buttonView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                                        break;
                                }
                            }
                        } else if (image.getName() != null) {
                            // The resource-id form of the setter uses 0 to mean no drawable on a
                            // side, which matches getIdentifier's 0 for a name it does not find.
                            int resId = constraintLayout.getResources().getIdentifier(image.getName(), "drawable",  context.getPackageName());
                            if (resId != 0) {
                                String placement = image.getPlacement();
                                if (placement == null) {
                                    buttonView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
                                } else {
                                    switch (placement) {
                                        case "end":
                                            buttonView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0);
                                            break;
                                        case "top":
                                            buttonView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, resId, 0, 0);
                                            break;
                                        case "bottom":
                                            buttonView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, resId);
                                            break;
                                        default:
                                            buttonView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
                                            break;
                                    }
                                }
                            }
                        }
                    }

                    ViewCustomizer.applyBackground(context, button.getBackground(), button.getBorderRadius(), buttonView);
                    ViewCustomizer.applyPadding(context, button.getPadding(), buttonView);

                    String textAlignment = button.getAlignment();
                    // Alignment follows the same rules as labels: null or any value other than
                    // "right" or "center" gives left alignment centered vertically.
                    if (textAlignment != null)
                        switch (textAlignment) {
                            case "right":
                                buttonView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                                break;
                            case "center":
                                buttonView.setGravity(Gravity.CENTER);
                                break;
                            case "left":
                            default:
                                buttonView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                                break;
                        }
                    else buttonView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

                    ViewCustomizer.applyFontStyle(buttonView, button.getFontStyle());

                    buttonView.setAlpha(button.getAlpha());
                    buttonView.setLayoutParams(ViewCustomizer.buildLayoutParams(context, button.getSize(), button.getMargin()));
                    // Reused buttons are already children of this layout; adding them a second
                    // time would throw because the view already has a parent.
                    if (!isDefaultButton) constraintLayout.addView(buttonView);

                    // Constraints are rebuilt for every button, reused ones included, so a reused
                    // button moves to the position its JSON now gives.
                    ViewCustomizer.buildConstraints(context, constraintLayout, buttonView, button.getPosition(), button.getMargin()).applyTo(constraintLayout);
                    constraintLayout.setConstraintSet(null);

                    constraintLayout.requestLayout();
                }
            }
        }
    }
}
