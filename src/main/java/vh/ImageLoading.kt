package vh

import android.net.Uri
import android.widget.ImageView

/** Shows the image at [url] (a packaged, file or content address; nothing is fetched over the network). */
fun ImageView.load(url: String?) {
    if (!url.isNullOrEmpty()) setImageURI(Uri.parse(url))
}
