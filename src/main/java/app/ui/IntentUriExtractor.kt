package app.ui

import android.content.Intent
import android.net.Uri

import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * URI 추출기
 *
 * Intent에서 URI를 추출하는 책임만 담당합니다.
 */
class IntentUriExtractor {

    /**
     * Intent에서 URI 추출
     *
     * Intent.data 및 ClipData에서 중복 제거된 URI 목록을 반환합니다.
     *
     * @param intent 대상 Intent
     * @return 추출된 URI 목록
     */
    fun getUris(intent: Intent): List<Uri> {
        val uris = LinkedHashSet<Uri>() // 중복 제거

        // 1. intent.data에서 URI 추가
        intent.data?.let { uris.add(it) }

        // 2. intent.clipData에서 URI 추가
        val clipData = intent.clipData
        if (clipData == null && uris.isEmpty()) {
            return emptyList()
        }
        if (clipData != null) {
            for (i in 0 until clipData.itemCount) {
                clipData.getItemAt(i).uri?.let { uris.add(it) }
            }
        }

        return ArrayList(uris)
    }
}
