package app.ui

import java.io.File

internal class FileStepFactory(
    @JvmField val request: Request2
) : SingleArgFunction<File, SuspendingSource> {
    override fun invoke(file: File): SuspendingSource = ScopeOwner(request.context(), file)
}
