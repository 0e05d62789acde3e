/*
 * Launches LoadPagesCoroutine over the repository in the Request2 scope and returns its Job.
 */
package app.ui

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun Request2.launchLoadPages(repository: PageRepository): Job {
    return launch(block = LoadPagesCoroutine(repository, null))
}
