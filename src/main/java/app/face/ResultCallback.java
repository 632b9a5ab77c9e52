/*
 * Observer bound to a BaseCameraActivity that reacts to two kinds of value, chosen by type. Type 0
 * takes a ThemeResolver and recolors the face area: target and normal sector colors, oval, border
 * and fill sectors, then redraws. Any other type takes a JSONObject layout and builds client
 * custom views into the two custom containers, or empties both when the layout is null.
 */
package app.face;

import config.ColorKey;

import androidx.lifecycle.Observer;

import app.liveness.CaptureLayoutBinding;
import app.liveness.FillSectorView;
import app.liveness.RingSectorView;

import com.ralnevio.facesdk.view.FaceAreaView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import theme.ThemeResolver;

public final class ResultCallback implements Observer {
    public final BaseCameraActivity screen;
    public final int type;

    public ResultCallback(BaseCameraActivity baseCameraActivity, int type) {
        this.type = type;
        this.screen = baseCameraActivity;
    }

    @Override
    public final void onChanged(Object value) {
        int type = this.type;
        BaseCameraActivity baseCameraActivity = this.screen;
        switch (type) {
            case 0:
                ThemeResolver themeResolver = (ThemeResolver) value;
                FaceAreaView faceAreaView = baseCameraActivity.viewHolder.faceArea;
                // Each color is resolved against the face area's own resources.
                faceAreaView.currentSectorView.setTargetSectorColor(themeResolver.resolveColor(ColorKey.CAMERA_SCREEN_SECTOR_TARGET, faceAreaView.getResources()));
                RingSectorView sectorView = faceAreaView.currentSectorView;
                ColorKey normalStroke = ColorKey.CAMERA_SCREEN_STROKE_NORMAL;
                sectorView.setOvalColor(themeResolver.resolveColor(normalStroke, faceAreaView.getResources()));
                faceAreaView.activeBorderColor = themeResolver.resolveColor(ColorKey.CAMERA_SCREEN_STROKE_ACTIVE, faceAreaView.getResources());
                // The inactive border color is the normal stroke color, the same value used for
                // the oval; it is both stored on the view and kept locally for the border choice.
                int inactiveBorderColor = faceAreaView.inactiveBorderColor = themeResolver.resolveColor(normalStroke, faceAreaView.getResources());
                // The border shows the active color when holdStill is set, otherwise the normal stroke
                // color.
                faceAreaView.borderView.setBorderColor(faceAreaView.holdStill ? faceAreaView.activeBorderColor : inactiveBorderColor);
                // The sector color is stored on the view before the loop, and each existing fill
                // sector then gets that stored value.
                faceAreaView.sectorColor = themeResolver.resolveColor(ColorKey.CAMERA_SCREEN_SECTOR_ACTIVE, faceAreaView.getResources());
                Iterator<FillSectorView> it = ((ArrayList<FillSectorView>) faceAreaView.sectorViews).iterator();
                while (it.hasNext()) {
                    FillSectorView sector = it.next();
                    sector.setColor(faceAreaView.sectorColor);
                }
                // Forces a redraw so the new colors show without waiting for another layout pass.
                faceAreaView.invalidate();
                return;
            default:
                JSONObject layout = (JSONObject) value;
                // A null layout is the signal to clear, not an error.
                if (layout != null) {
                    CaptureLayoutBinding binding = baseCameraActivity.viewHolder;
                    // Both containers are filled from one layout, and clicks on the built views go
                    // to the activity's custom view click listener.
                    com.ralnevio.common.customization.ViewCustomizer.applyCustomization(binding.primaryCustomContainer, binding.secondaryCustomContainer, layout, baseCameraActivity.customViewClickListener);
                    return;
                }
                baseCameraActivity.viewHolder.primaryCustomContainer.removeAllViews();
                baseCameraActivity.viewHolder.secondaryCustomContainer.removeAllViews();
                return;
        }
    }
}
