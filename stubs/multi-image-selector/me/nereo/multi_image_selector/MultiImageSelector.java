// Stand-in for MultiImageSelector's me.nereo.multi_image_selector.MultiImageSelector (picker builder).
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class MultiImageSelector {
    private ArrayList<String> mOriginData;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    // The stand-in picker has no camera tile and always picks one image, as every caller asks.
    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    public MultiImageSelector count(int count) {
        return this;
    }

    public MultiImageSelector single() {
        return this;
    }

    public MultiImageSelector origin(ArrayList<String> images) {
        mOriginData = images;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, mOriginData);
        activity.startActivityForResult(intent, requestCode);
    }
}
