package app.fonts;

import app.config.Mode;
import app.config.Snapshot;

import app.dialog.AppDialog;
import app.dialog.ChoiceItemAdapter;
import app.dialog.DialogController;
import app.dialog.DialogParams;
import app.dialog.ItemClickHandler;

import app.keys.DialogKeyListener;

import app.liveness.ApiRequest;

import app.model.BaseEntity;
import app.model.FileEntity;
import app.model.FileEntityWithSize;
import app.model.ItemList;
import app.model.NamedItem;
import app.model.NamedItemWithRegions;
import app.model.Region;
import app.model.Tag;

import app.preconditions.Checks;

import bridge.ResultListener;

import app.source.SourceHandle;

import app.tasks.TaskCallback;

import app.watch.UnchangedNames;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A multipurpose holder: kind says which constructor made it, and the meaning of value and count
 * follows from kind.
 */
public final class ValueHolder {

	public int kind ;

	public Object value ;

	public int count ;

	public static ValueHolder createDefault() {
		ValueHolder valueHolder = new ValueHolder(8);
		valueHolder.value = Mode.DEFAULT;
		return valueHolder;
	}

	public ValueHolder(int type) {
		kind = type;
	}

	public void subscribe(requests.ResultCallback options, ResultListener onResult) {
		TaskCallback task = new TaskCallback(this, 13, onResult);
		((ApiRequest) value).executeAsync(options, task);
	}

	/** Parses a JSON response; {@link #count} selects the expected shape. */
	public Object parse(String str) throws JSONException {
		if (str == null) return null;
		switch (count) {
			case 0:
				return NamedItem.fromJson(new JSONObject(str));
			case 1:
				ItemList itemList = new ItemList();
				ArrayList arrayList = new ArrayList();
				JSONObject jSONObject = new JSONObject(str);
				// A missing "items" array gives an empty list, and null elements are skipped.
				JSONArray optJSONArray = jSONObject.optJSONArray("items");
				if (optJSONArray != null) {
					for (int i = 0; i < optJSONArray.length(); i++) {
						NamedItem namedItem = NamedItem.fromJson(optJSONArray.optJSONObject(i));
						if (namedItem != null) arrayList.add(namedItem);
					}
				}
				itemList.items = arrayList;
				// These reads of totalPages and page have their results discarded.
				jSONObject.optInt("totalPages");
				jSONObject.optInt("page");
				return itemList;
			case 2:
				ItemList itemList2 = new ItemList();
				ArrayList arrayList2 = new ArrayList();
				JSONObject jSONObject2 = new JSONObject(str);
				JSONArray optJSONArray2 = jSONObject2.optJSONArray("items");
				if (optJSONArray2 != null) {
					for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
						FileEntity fileEntity = FileEntity.fromJson(optJSONArray2.optJSONObject(i2));
						if (fileEntity != null) arrayList2.add(fileEntity);
					}
				}
				itemList2.items = arrayList2;
				jSONObject2.optInt("totalPages");
				jSONObject2.optInt("page");
				return itemList2;
			case 3:
				return FileEntity.fromJson(new JSONObject(str));
			case 4:
				ItemList itemList3 = new ItemList();
				ArrayList arrayList3 = new ArrayList();
				JSONObject jSONObject3 = new JSONObject(str);
				JSONArray optJSONArray3 = jSONObject3.optJSONArray("items");
				if (optJSONArray3 != null) {
					for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
						JSONObject jSONObject4 = optJSONArray3.optJSONObject(i3);
						Tag tag;
						if (jSONObject4 == null) {
							tag = null;
						} else {
							tag = new Tag(0);
							// name is preset to an empty string before fillFromJson, then
							// overwritten from "name".
							tag.value = "";
							BaseEntity.fillFromJson(tag, jSONObject4);
							tag.value = jSONObject4.optString("name");
						}
						if (tag != null) arrayList3.add(tag);
					}
				}
				itemList3.items = arrayList3;
				jSONObject3.optInt("totalPages");
				jSONObject3.optInt("page");
				return itemList3;
			case 5:
				JSONObject jSONObject5 = new JSONObject(str);
				Tag tag2 = new Tag(0);
				tag2.value = "";
				BaseEntity.fillFromJson(tag2, jSONObject5);
				tag2.value = jSONObject5.optString("name");
				return tag2;
			case 6:
				ArrayList arrayList4 = new ArrayList();
				JSONArray optJSONArray4 = new JSONObject(str).optJSONArray("persons");
				if (optJSONArray4 != null) {
					for (int i4 = 0; i4 < optJSONArray4.length(); i4++) {
						JSONObject optJSONObject = optJSONArray4.optJSONObject(i4);
						NamedItem namedItem2 = NamedItem.fromJson(optJSONObject);
						NamedItemWithRegions person = null;
						if (namedItem2 != null) {
							person = new NamedItemWithRegions();
							person.id = (String) namedItem2.id;
							person.name = namedItem2.name;
							person.updatedAt = namedItem2.updatedAt;
							person.createdAt = (Date) namedItem2.createdAt;
							person.metadata = (JSONObject) namedItem2.metadata;
							// Image entries that are not objects are skipped. An object that
							// FileEntity rejects is still added as a null element.
							JSONArray optJSONArray5 = optJSONObject.optJSONArray("images");
							if (optJSONArray5 != null) {
								person.pages = new ArrayList();
								for (int i5 = 0; i5 < optJSONArray5.length(); i5++) {
									JSONObject optJSONObject2 = optJSONArray5.optJSONObject(i5);
									if (optJSONObject2 != null) {
										ArrayList arrayList5 = person.pages;
										FileEntity fileEntity2 = FileEntity.fromJson(optJSONObject2);
										FileEntityWithSize image = null;
										if (fileEntity2 != null) {
											image = new FileEntityWithSize();
											image.id = (String) fileEntity2.id;
											image.path = fileEntity2.path;
											image.createdAt = (Date) fileEntity2.createdAt;
											image.metadata = (JSONObject) fileEntity2.metadata;
											image.width = optJSONObject2.optDouble("similarity");
											image.height = optJSONObject2.optDouble("distance");
										}
										arrayList5.add(image);
									}
								}
							}
							JSONObject optJSONObject3 = optJSONObject.optJSONObject("detection");
							if (optJSONObject3 != null) {
								Region region = new Region();
								region.label = "";
								region.lines = new ArrayList();
								region.label = optJSONObject3.optString("crop");
								region.confidence = optJSONObject3.optDouble("rotationAngle");
								// "roi" is stored as [left, top, width, height].
								JSONArray optJSONArray6 = optJSONObject3.optJSONArray("roi");
								// The roi array is read as [left, top, width, height]. For
								// example, [10, 20, 30, 40] gives Rect(10, 20, 40, 60). Arrays not
								// of length 4 are ignored.
								if (optJSONArray6 != null && optJSONArray6.length() == 4) {
									int optInt = optJSONArray6.optInt(0);
									int optInt2 = optJSONArray6.optInt(1);
									region.bounds = new Rect(optInt, optInt2, optJSONArray6.optInt(2) + optInt, optJSONArray6.optInt(3) + optInt2);
								}
								JSONArray optJSONArray7 = optJSONObject3.optJSONArray("landmarks");
								if (optJSONArray7 != null) {
									for (int i6 = 0; i6 < optJSONArray7.length(); i6++) {
										JSONArray optJSONArray8 = optJSONArray7.optJSONArray(i6);
										// Only two-element arrays become points; others are
										// dropped.
										if (optJSONArray8 != null && optJSONArray8.length() == 2) {
											region.lines.add(new Point(optJSONArray8.optInt(0), optJSONArray8.optInt(1)));
										}
									}
								}
								person.detection = region;
							}
						}
						// A null person would come from a rejected NamedItem, and is not added.
						if (person != null) {
							arrayList4.add(person);
						}
					}
				}
				return arrayList4;
			case 7:
				// Count 7 returns the raw UTF-8 bytes of the response.
				return str.getBytes(StandardCharsets.UTF_8);
			default:
				return null;
		}
	}

	public Snapshot toSnapshot() {
		return new Snapshot(count, (Mode) value);
	}

	public boolean isSet(int index) {
		// count acts as a bitmask of which slots were set; index must be below 32.
		return (count & (1 << index)) != 0;
	}

	public void set(int index, int minLevel) {
		int[] iArr = (int[]) value;
		// An out-of-range index is ignored without marking the bit.
		if (iArr.length <= index) {
			return;
		}
		count |= 1<<index;
		iArr[index] = minLevel;
	}


	/**
	 * Ten int slots, used with set and isSet.
	 */
	public ValueHolder() {
		kind = 3;
		value = new int[10];
	}

	public ValueHolder(SourceHandle handle, int i) {
		kind = 4;
		Checks.checkNotNull(handle);
		value = handle;
		count = i;
	}

	public ValueHolder(io.flutter.plugin.editing.InputTargetType handle, int i) {
		kind = 5;
		value = handle;
		count = i;
	}

	@Override
	public String toString() {
		switch (kind) {
			case 9:
				return "ExistenceFilter{count=" + count + ", unchangedNames=" + ((UnchangedNames) value) + "}";
			default:
				return super.toString();
		}
	}

	public ValueHolder(Context context) {
		// Passes the resolved theme id as the theme argument, which is then resolved again.
		this(context, AppDialog.resolveTheme(context, 0));
	}

	public ValueHolder(Context context, int i) {
		kind = 6;
		value = new DialogParams(new ContextThemeWrapper(context, AppDialog.resolveTheme(context, i)));
		count = i;
	}

	public AppDialog createDialog() {
		DialogParams p = (DialogParams) value;
		// count carries the theme id passed to the dialog.
		AppDialog dialog = new AppDialog(p.context, count);
		View view = p.customTitleView;
		DialogController alertController = dialog.controller;
		// A custom title view replaces both title text and icon.
		if (view != null) {
			alertController.customTitleView = view;
		} else {
			CharSequence charSequence = p.title;
			if (charSequence != null) {
				alertController.title = charSequence;
				TextView textView = alertController.titleView;
				if (textView != null) {
					textView.setText(charSequence);
				}
			}
			Drawable drawable = p.icon;
			if (drawable != null) {
				alertController.icon = drawable;
				ImageView imageView = alertController.iconView;
				if (imageView != null) {
					imageView.setVisibility(0);
					alertController.iconView.setImageDrawable(drawable);
				}
			}
		}
		String charSequence2 = p.message;
		if (charSequence2 != null) {
			alertController.message = charSequence2;
			TextView textView2 = alertController.messageView;
			if (textView2 != null) {
				textView2.setText(charSequence2);
			}
		}
		CharSequence charSequence3 = p.positiveText;
		if (charSequence3 != null) {
			alertController.setButton(-1, charSequence3, p.positiveListener);
		}
		CharSequence charSequence4 = p.negativeText;
		if (charSequence4 != null) {
			alertController.setButton(-2, charSequence4, p.negativeListener);
		}
		if (p.adapter != null) {
			int i = alertController.listLayout;
			ListView listView = (ListView) p.inflater.inflate(i, null);
			int i2 = p.singleChoice ? alertController.singleChoiceItemLayout : alertController.listItemLayout;
			Object obj = p.adapter;
			// This branch is unreachable, because the enclosing check already requires a non-null
			// adapter.
			if (obj == null) {
				ChoiceItemAdapter choiceItemAdapter = new ChoiceItemAdapter(p.context, i2, android.R.id.text1, null);
				alertController.adapter = choiceItemAdapter;
			} else {
				alertController.adapter = (ListAdapter) obj;
			}
			alertController.checkedItem = p.checkedItem;
			if (p.clickListener != null) {
				listView.setOnItemClickListener(new ItemClickHandler(p, alertController));
			}
			if (p.singleChoice) {
				// Choice mode 1 is single choice.
				listView.setChoiceMode(1);
			}
			alertController.listView = listView;
		}
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnCancelListener(p.cancelListener);
		dialog.setOnDismissListener(null);
		DialogKeyListener keyListener = p.keyListener;
		if (keyListener != null) {
			dialog.setOnKeyListener(keyListener);
		}
		return dialog;
	}

	public ValueHolder(int i, int type, Object data) {
		kind = type ;
		count = i ;
		value = data ;
	}

}
