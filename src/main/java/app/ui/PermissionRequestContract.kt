/*
 * Requests a set of permissions and returns a map from each permission name to whether it was
 * granted. getSynchronousResult skips the launch when the input is empty or every permission is
 * already granted. Otherwise parseResult reads the names and grant codes back from the result
 * intent.
 */
package app.ui

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

internal class PermissionRequestContract : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    override fun createIntent(context: Context, input: Array<String>): Intent = Companion.createIntent(input)

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request returns an empty map at once, without launching anything.
        if (input.isEmpty()) return SynchronousResult(emptyMap())

        input.forEach {
            // A single missing permission returns null, so the launcher falls back to createIntent
            // for the whole array.
            if (checkPermission(context, it) != PackageManager.PERMISSION_GRANTED) {
                return null
            }
        }

        return SynchronousResult(input.associate {
            it to true
        })
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // A cancelled or failed result gives an empty map, the same as a missing intent or missing
        // extras.
        if (resultCode != RESULT_OK) {
            return mapOf()
        }

        if (intent == null) {
            return mapOf()
        }

        val permissions = intent.getStringArrayExtra(PERMISSIONS_KEY)
        val grantResults = intent.getIntArrayExtra(RESULTS_KEY)

        return if (grantResults == null || permissions == null) {
            mapOf()
        } else {
            val grantState = grantResults
                .map { it == PackageManager.PERMISSION_GRANTED }
            // zip pairs names with results by index and stops at the shorter list, so 3 names and
            // 2 results give 2 entries.
            permissions.filterNotNull().zip(grantState).toMap()
        }
    }

    companion object {
        const val PERMISSIONS_KEY = ""
        const val RESULTS_KEY = ""
        const val DEFAULT_ARG = ""

        fun createIntent(input: Array<String>): Intent =
            Intent(DEFAULT_ARG).putExtra(PERMISSIONS_KEY, input)
    }
}
