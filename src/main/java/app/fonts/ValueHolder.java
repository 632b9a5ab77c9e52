/*
 * A general-purpose holder of a kind tag, an untyped value and an int count, whose meaning depends
 * on which constructor or factory built it. It holds a default Mode that can become a Snapshot, or
 * wraps an ApiRequest to run asynchronously. It also parses JSON responses with count selecting
 * the shape, and keeps a ten-slot int array whose set slots are tracked as a bitmask in count.
 * Other forms hold a SourceHandle or an input target, or build a dialog from DialogParams with
 * count as the theme. FontLoader reads it as a resolved font family, with entries in value and a
 * status in count. Methods cast value to the type their role needs, without checks.
 */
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
import android.content.DialogInterface;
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

public final class ValueHolder {

	public int kind ;

	public Object value ;

	public int count ;

	public static ValueHolder createDefault() {
		// count keeps its default 0, so toSnapshot on a fresh default gives count 0 with
		// Mode.DEFAULT.
		ValueHolder valueHolder = new ValueHolder(8);
		valueHolder.value = Mode.DEFAULT;
		return valueHolder;
	}

	public ValueHolder(int type) {
		kind = type;
	}

	public void subscribe(requests.ResultCallback options, ResultListener onResult) {
		// The callback is built from this holder, the code 13 and onResult before the request
		// starts. value must hold an ApiRequest or the cast throws.
		TaskCallback task = new TaskCallback(this, 13, onResult);
		((ApiRequest) value).executeAsync(options, task);
	}

	/** Parses a JSON response; {@link #count} selects the expected shape. */
	public Object parse(String response) throws JSONException {
		// A null response gives null for every shape, and an unmatched count also gives null.
		if (response == null) return null;
		switch (count) {
			case 0:
				// Malformed JSON throws JSONException from the JSONObject constructor, both here
				// and in the other object-parsing cases.
				return NamedItem.fromJson(new JSONObject(response));
			case 1:
				ItemList personList = new ItemList();
				ArrayList persons = new ArrayList();
				JSONObject personsPage = new JSONObject(response);
				JSONArray personsJson = personsPage.optJSONArray("items");
				// A missing items array gives an empty list, and entries for which fromJson
				// returns null are skipped.
				if (personsJson != null) {
					for (int i = 0; i < personsJson.length(); i++) {
						NamedItem namedItem = NamedItem.fromJson(personsJson.optJSONObject(i));
						if (namedItem != null) persons.add(namedItem);
					}
				}
				personList.items = persons;
				personsPage.optInt("totalPages");
				personsPage.optInt("page");
				return personList;
			case 2:
				ItemList imageList = new ItemList();
				ArrayList images = new ArrayList();
				JSONObject imagesPage = new JSONObject(response);
				JSONArray imagesJson = imagesPage.optJSONArray("items");
				if (imagesJson != null) {
					for (int i = 0; i < imagesJson.length(); i++) {
						FileEntity fileEntity = FileEntity.fromJson(imagesJson.optJSONObject(i));
						if (fileEntity != null) images.add(fileEntity);
					}
				}
				imageList.items = images;
				imagesPage.optInt("totalPages");
				imagesPage.optInt("page");
				return imageList;
			case 3:
				return FileEntity.fromJson(new JSONObject(response));
			case 4:
				ItemList groupList = new ItemList();
				ArrayList groups = new ArrayList();
				JSONObject groupsPage = new JSONObject(response);
				JSONArray groupsJson = groupsPage.optJSONArray("items");
				if (groupsJson != null) {
					for (int i = 0; i < groupsJson.length(); i++) {
						JSONObject groupJson = groupsJson.optJSONObject(i);
						Tag tag;
						if (groupJson == null) {
							tag = null;
						} else {
							// The tag starts with an empty value and is filled with base fields by
							// fillFromJson. The name is written last, so it wins over anything the
							// base fill put in value.
							tag = new Tag(0);
							tag.value = "";
							BaseEntity.fillFromJson(tag, groupJson);
							tag.value = groupJson.optString("name");
						}
						if (tag != null) groups.add(tag);
					}
				}
				groupList.items = groups;
				groupsPage.optInt("totalPages");
				groupsPage.optInt("page");
				return groupList;
			case 5:
				JSONObject groupResponse = new JSONObject(response);
				Tag group = new Tag(0);
				group.value = "";
				BaseEntity.fillFromJson(group, groupResponse);
				group.value = groupResponse.optString("name");
				return group;
			case 6:
				ArrayList foundPersons = new ArrayList();
				// Each person copies its base fields from NamedItem into a NamedItemWithRegions
				// and then gains image matches and a detection region.
				JSONArray foundJson = new JSONObject(response).optJSONArray("persons");
				if (foundJson != null) {
					for (int i = 0; i < foundJson.length(); i++) {
						JSONObject personJson = foundJson.optJSONObject(i);
						NamedItem namedItem = NamedItem.fromJson(personJson);
						NamedItemWithRegions person = null;
						if (namedItem != null) {
							person = new NamedItemWithRegions();
							person.id = (String) namedItem.id;
							person.name = namedItem.name;
							person.updatedAt = namedItem.updatedAt;
							person.createdAt = (Date) namedItem.createdAt;
							person.metadata = (JSONObject) namedItem.metadata;
							JSONArray personImagesJson = personJson.optJSONArray("images");
							if (personImagesJson != null) {
								// pages is created only when an images array exists, so it stays
								// null otherwise. A null image object is skipped, but if
								// FileEntity.fromJson returns null, null is added at that
								// position.
								person.pages = new ArrayList();
								for (int j = 0; j < personImagesJson.length(); j++) {
									JSONObject imageJson = personImagesJson.optJSONObject(j);
									if (imageJson != null) {
										ArrayList pages = person.pages;
										FileEntity fileEntity = FileEntity.fromJson(imageJson);
										FileEntityWithSize image = null;
										if (fileEntity != null) {
											image = new FileEntityWithSize();
											image.id = (String) fileEntity.id;
											image.path = fileEntity.path;
											image.createdAt = (Date) fileEntity.createdAt;
											image.metadata = (JSONObject) fileEntity.metadata;
											// org.json optDouble returns NaN when a key is absent,
											// so a missing similarity or distance leaves NaN in
											// width or height.
											image.width = imageJson.optDouble("similarity");
											image.height = imageJson.optDouble("distance");
										}
										pages.add(image);
									}
								}
							}
							JSONObject detectionJson = personJson.optJSONObject("detection");
							if (detectionJson != null) {
								Region region = new Region();
								region.label = "";
								region.lines = new ArrayList();
								region.label = detectionJson.optString("crop");
								region.confidence = detectionJson.optDouble("rotationAngle");
								// "roi" is stored as [left, top, width, height].
								JSONArray roi = detectionJson.optJSONArray("roi");
								// Example: [10, 20, 30, 40] becomes Rect(10, 20, 40, 60). An array
								// of any other length leaves bounds unset.
								if (roi != null && roi.length() == 4) {
									int left = roi.optInt(0);
									int top = roi.optInt(1);
									region.bounds = new Rect(left, top, roi.optInt(2) + left, roi.optInt(3) + top);
								}
								JSONArray landmarks = detectionJson.optJSONArray("landmarks");
								if (landmarks != null) {
									for (int j = 0; j < landmarks.length(); j++) {
										JSONArray landmark = landmarks.optJSONArray(j);
										// Only two-element landmark arrays become Points, and all
										// others are skipped.
										if (landmark != null && landmark.length() == 2) {
											region.lines.add(new Point(landmark.optInt(0), landmark.optInt(1)));
										}
									}
								}
								person.detection = region;
							}
						}
						if (person != null) {
							foundPersons.add(person);
						}
					}
				}
				return foundPersons;
			case 7:
				// Case 7 does no JSON parsing and returns the raw response encoded as UTF-8 bytes.
				return response.getBytes(StandardCharsets.UTF_8);
			default:
				return null;
		}
	}

	public Snapshot toSnapshot() {
		// count must be meaningful as an int and value must hold a Mode, as createDefault sets up.
		return new Snapshot(count, (Mode) value);
	}

	public boolean isSet(int index) {
		// Bit index of count marks slot index as filled. For example, after set(3, x), count has
		// bit value 8 set.
		return (count & (1 << index)) != 0;
	}

	public void set(int index, int minLevel) {
		int[] slots = (int[]) value;
		// An index past the end of the array is ignored and leaves both the mask and the slots
		// unchanged. With the ten-slot array, set(10, 5) does nothing.
		if (slots.length <= index) {
			return;
		}
		count |= 1<<index;
		slots[index] = minLevel;
	}


	public ValueHolder() {
		// Kind 3 starts with ten zeroed slots and an empty mask, ready for set and isSet.
		kind = 3;
		value = new int[10];
	}

	public ValueHolder(SourceHandle handle, int count) {
		kind = 4;
		Checks.checkNotNull(handle);
		value = handle;
		this.count = count;
	}

	public ValueHolder(io.flutter.plugin.editing.InputTargetType handle, int count) {
		// Kind 5 stores the handle without the null check that the SourceHandle form makes.
		kind = 5;
		value = handle;
		this.count = count;
	}

	@Override
	public String toString() {
		// Only kind 9 has its own text, showing count and the UnchangedNames value; all other
		// kinds use Object.toString.
		switch (kind) {
			case 9:
				return "ExistenceFilter{count=" + count + ", unchangedNames=" + ((UnchangedNames) value) + "}";
			default:
				return super.toString();
		}
	}

	public ValueHolder(Context context) {
		// The one-argument form passes AppDialog.resolveTheme(context, 0) in as the theme, so that
		// resolved value becomes count.
		this(context, AppDialog.resolveTheme(context, 0));
	}

	public ValueHolder(Context context, int theme) {
		kind = 6;
		// The params wrap the context in the resolved theme, while count keeps the theme exactly
		// as passed, and createDialog hands that count to AppDialog.
		value = new DialogParams(new ContextThemeWrapper(context, AppDialog.resolveTheme(context, theme)));
		count = theme;
	}

	public AppDialog createDialog() {
		DialogParams params = (DialogParams) value;
		AppDialog dialog = new AppDialog(params.context, count);
		View view = params.customTitleView;
		DialogController alertController = dialog.controller;
		// A custom title view takes the place of the title and icon, which are applied only when
		// it is null.
		if (view != null) {
			alertController.customTitleView = view;
		} else {
			CharSequence title = params.title;
			if (title != null) {
				alertController.title = title;
				TextView titleView = alertController.titleView;
				// Each value is stored on the controller and is also pushed to the matching view
				// when that view is already set.
				if (titleView != null) {
					titleView.setText(title);
				}
			}
			Drawable icon = params.icon;
			if (icon != null) {
				alertController.icon = icon;
				ImageView iconView = alertController.iconView;
				if (iconView != null) {
					iconView.setVisibility(View.VISIBLE);
					alertController.iconView.setImageDrawable(icon);
				}
			}
		}
		String message = params.message;
		if (message != null) {
			alertController.message = message;
			TextView messageView = alertController.messageView;
			if (messageView != null) {
				messageView.setText(message);
			}
		}
		CharSequence positiveText = params.positiveText;
		if (positiveText != null) {
			alertController.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, params.positiveListener);
		}
		CharSequence negativeText = params.negativeText;
		if (negativeText != null) {
			alertController.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, params.negativeListener);
		}
		if (params.adapter != null) {
			// The list view is inflated from the controller's listLayout. Its adapter, checked
			// item, click handling and choice mode are then copied from params.
			ListView listView = (ListView) params.inflater.inflate(alertController.listLayout, null);
			int itemLayout = params.singleChoice ? alertController.singleChoiceItemLayout : alertController.listItemLayout;
			Object adapter = params.adapter;
			if (adapter == null) {
				ChoiceItemAdapter choiceItemAdapter = new ChoiceItemAdapter(params.context, itemLayout, android.R.id.text1, null);
				alertController.adapter = choiceItemAdapter;
			} else {
				alertController.adapter = (ListAdapter) adapter;
			}
			alertController.checkedItem = params.checkedItem;
			if (params.clickListener != null) {
				// Item clicks are routed through ItemClickHandler, which receives both the params
				// and the controller.
				listView.setOnItemClickListener(new ItemClickHandler(params, alertController));
			}
			if (params.singleChoice) {
				listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			}
			alertController.listView = listView;
		}
		// Every dialog built here can be cancelled, including by a touch outside it, and its
		// dismiss listener is cleared.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOnCancelListener(params.cancelListener);
		dialog.setOnDismissListener(null);
		DialogKeyListener keyListener = params.keyListener;
		if (keyListener != null) {
			dialog.setOnKeyListener(keyListener);
		}
		return dialog;
	}

	public ValueHolder(int count, int type, Object data) {
		// This constructor and the single-int one let the caller pick any kind, such as 9 for the
		// ExistenceFilter text in toString.
		kind = type ;
		this.count = count ;
		value = data ;
	}

}
