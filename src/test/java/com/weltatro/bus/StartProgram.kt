package com.weltatro.bus

import android.app.Activity
import android.app.Application
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start command (./start): starts the program as Android would, under Robolectric, and prints how far it got.
 * The manifest's application class is constructed first; whatever it throws is printed. The launcher activity
 * (MAIN/LAUNCHER in the manifest) is then driven through create, start and resume on the framework's plain
 * Application, so that the run goes on past an application that could not be made.
 * Not a test: its name keeps it out of `mvn test`; ./start runs it with -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartProgram {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val pm = context.packageManager
        // the package manager reports the plain Application set below, so the name is read off the manifest itself
        val manifest = javax.xml.parsers.DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
            .newDocumentBuilder().parse(java.io.File("src/main/AndroidManifest.xml"))
        val appName = (manifest.getElementsByTagName("application").item(0) as org.w3c.dom.Element)
            .getAttributeNS("http://schemas.android.com/apk/res/android", "name")
            .let { if (it.startsWith(".")) context.packageName + it else it }
        report("application $appName") {
            val app = Class.forName(appName).getDeclaredConstructor().newInstance() as Application
            "constructed (${app.javaClass.name})"
        }
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = pm.queryIntentActivities(launch, 0).firstOrNull()?.activityInfo
        if (info == null) {
            println("START launcher: none in the manifest")
            return
        }
        var stage = "load"
        report("launcher ${info.name}") {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(info.name) as Class<Activity>
            stage = "create"
            val controller = Robolectric.buildActivity(cls, launch.setClassName(context, info.name))
            controller.create(); stage = "start"
            controller.start(); stage = "resume"
            controller.resume().visible(); stage = "shown"
            "created, started, resumed and shown"
        } ?: run { if (stage != "load") println("START launcher ${info.name}: stopped during $stage") }
    }

    private fun <T> report(what: String, step: () -> T): T? = try {
        step().also { println("START $what: $it") }
    } catch (e: ClassNotFoundException) {
        // the class itself is not compiled: its part is not in the build yet
        if (what.endsWith(" ${e.message}")) println("START $what: not in the build yet (README: what stays out)")
        else printStop(what, e)
        null
    } catch (e: Throwable) {
        printStop(what, e)
        null
    }

    private fun printStop(what: String, e: Throwable) {
        val chain = generateSequence(e) { it.cause.takeIf { c -> c !== it } }.toList()
        println("START $what: stopped by ${chain.joinToString(" <- ") { "${it.javaClass.name}: ${it.message}" }}")
        chain.last().stackTrace.take(6).forEach { println("START     at $it") }
    }
}
