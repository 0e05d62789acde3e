package app.ui;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weltatro.bus.R;
import com.weltatro.bus.activities.widgets.CameraViewfinder;

/** The selfie validation's page (layout selfie_validation): the selfie in its frame while it is validated. */
public final class SelfieValidationBinding implements ViewBinding {
    private final View root;
    public final SurfaceView surfaceView;
    public final ImageView imagePreview;
    public final TextView titleText;
    public final CameraViewfinder viewfinder;
    public final ProgressBar progressBar;

    private SelfieValidationBinding(View root) {
        this.root = root;
        this.surfaceView = root.findViewById(R.id.selfie_validation_surface);
        this.imagePreview = root.findViewById(R.id.selfie_validation_image);
        this.titleText = root.findViewById(R.id.selfie_validation_title);
        this.viewfinder = root.findViewById(R.id.selfie_validation_viewfinder);
        this.progressBar = root.findViewById(R.id.selfie_validation_progress);
    }

    public static SelfieValidationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SelfieValidationBinding(inflater.inflate(R.layout.selfie_validation, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
