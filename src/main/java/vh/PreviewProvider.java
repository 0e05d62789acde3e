package vh;

import androidx.camera.view.PreviewView;

/** A screen part that holds the camera preview, while its view exists. */
public interface PreviewProvider {
    PreviewView getPreviewView();
}
