package app.ui

import android.content.res.Configuration

object ConfigurationChangeHandler : SingleArgFunction<Configuration, Unit> {

    override fun invoke(configuration: Configuration) {
        // Configuration changes need no handling here.
    }

}
