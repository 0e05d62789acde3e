// Runs inside Maven (gmavenplus-plugin, phase generate-sources), after build/aar-classpath.groovy.
// Links app + AAR resources with Debian's aapt (v1, default) or aapt2 (-Dandroid.aapt=aapt2), against the
// framework resources in ${android.framework} (Debian's framework-res.apk, API 29), producing
//   target/android/resources.ap_          binary resource table + manifest + assets (Robolectric: android_resource_apk)
//   target/android/R.txt                  all symbols with their final ids
//   target/generated-sources/r/           app R.java (from aapt) + one slim R.java per AAR package, made from the
//                                         AAR's R.txt with the ids of the app's table; added as a compile source root
// and writes target/test-classes/com/android/tools/test_config.properties, which Robolectric 4.x reads.
def prop = { String k, String d -> session.userProperties.getProperty(k) ?: project.properties.getProperty(k) ?: d }
File base = project.basedir
File target = new File(project.build.directory)
File manifest = new File(base, prop('android.manifest', 'src/main/AndroidManifest.xml'))
File appRes = new File(base, prop('android.res', 'src/main/res'))
File assets = new File(base, prop('android.assets', 'src/main/assets'))
File framework = new File(prop('android.framework', '/usr/share/android-framework-res/framework-res.apk'))
String tool = prop('android.aapt', 'aapt')
// aapt v1 rejects constructs that aapt2 (which built the AARs) accepts; fwAttrs: the attrs the framework defines
String sanitize(String xml, Set fwAttrs) {
    // 1. <id name="x"/>  ->  <item type="id" name="x"/>
    xml = xml.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    // 2. a format= on a framework attr (<attr format="dimension" name="android:translationX"/>, constraintlayout):
    //    aapt v1 reads it as a redefinition ("has already been defined"); drop the format
    xml = xml.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*\/>/, '<attr name="$1"/>')
             .replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*\/>/, '<attr name="$1"/>')
    // 2b. a framework attr newer than the framework's API (<attr name="android:lStar"/>, API 31, androidx.core):
    //    becomes a never-set app attr android_lStar, so the index field (ColorStateListItem_android_lStar) that
    //    library code reads still exists and hasValue() is false (aapt and aapt2 alike)
    xml = xml.replaceAll(/<attr\s+name="android:(\w+)"\s*\/>/) { List m -> m[1] in fwAttrs ? m[0] : "<attr name=\"android_${m[1]}\" format=\"reference\"/>" }
    // 3. the same attr listed twice in one <declare-styleable>: keep the first
    xml.replaceAll(/(?s)<declare-styleable\b[^>]*>.*?<\/declare-styleable>/) { String block ->
        def seen = [] as Set
        block.replaceAll(/(?s)<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:\/>|>.*?<\/attr>)/) { List m -> seen.add(m[1]) ? m[0] : '' }
    }
}
String pkg = (manifest.text =~ /package\s*=\s*"([^"]+)"/)[0][1]
File out = new File(target, 'android'); out.mkdirs()
File gen = new File(target, 'generated-sources/r')
File apk = new File(out, 'resources.ap_')

// AAR directories in dependency (= resource priority) order, as unpacked by aar-classpath.groovy
def aarDirs = project.artifacts.findAll { it.file?.name == 'classes.jar' && new File(it.file.parentFile, 'AndroidManifest.xml').exists() }
                               .collect { it.file.parentFile }
def libPkgs = aarDirs.collect { d -> def m = (new File(d, 'AndroidManifest.xml').text =~ /package\s*=\s*"([^"]+)"/); m ? m[0][1] : null }
                     .findAll { it && it != pkg }.unique()
def libRes = aarDirs.collect { new File(it, 'res') }.findAll { it.isDirectory() && it.list().length > 0 }

// up-to-date check
def inputs = [manifest] + (appRes.exists() ? [appRes] : []) + libRes
long lastIn = 0
inputs.each { f -> if (f.isFile()) lastIn = Math.max(lastIn, f.lastModified()) else f.eachFileRecurse { lastIn = Math.max(lastIn, it.lastModified()) } }
File stamp = new File(out, 'linked-with.txt')
String config = "${tool} ${framework} ${libRes.size()} ${libPkgs.join(':').hashCode()}"
if (apk.exists() && apk.lastModified() >= lastIn && gen.exists() && stamp.exists() && stamp.text == config) {
    log.info("android-resources: up to date")
} else {
    gen.deleteDir(); gen.mkdirs()
    def cmd
    long t0 = System.currentTimeMillis()
    // copy the AAR res dirs, rewriting the values files that aapt v1 or the framework table cannot take (see sanitize)
    Set fwAttrs = (['aapt', 'dump', 'resources', framework.path].execute().text =~ / android:attr\/(\w+):/).collect { it[1] } as Set
    File san = new File(out, 'aapt-res'); san.deleteDir()
    def sanDirs = []
    libRes.eachWithIndex { File r, int i ->
        File dst = new File(san, String.format('%03d-%s', i, r.parentFile.name))
        // <macro> (material 1.6+) is unknown to aapt v1: drop the definitions, put each value where @macro/ stood
        def macros = [:]
        r.eachFileRecurse { f ->
            if (f.isFile() && f.parentFile.name.startsWith('values') && f.name.endsWith('.xml'))
                (f.getText('UTF-8') =~ /<macro\s+name="([^"]+)"\s*>([^<]*)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
        }
        def unmacro = { String xml ->
            if (!macros) return xml
            xml = xml.replaceAll(/\s*<macro\s+name="[^"]+"\s*>[^<]*<\/macro>/, '')
            for (int k = 0; k < 4 && xml.contains('@macro/'); k++) xml = xml.replaceAll(/@macro\/(\w+)/) { List m -> macros[m[1]] ?: m[0] }
            xml
        }
        r.eachFileRecurse { f ->
            if (f.isDirectory()) return
            // folders for API levels above the framework table's (29), e.g. color-v31, name framework resources it lacks
            def api = (f.parentFile.name =~ /-v(\d+)\b/); if (api && (api[0][1] as int) > 29) return
            File o = new File(dst, r.toPath().relativize(f.toPath()).toString()); o.parentFile.mkdirs()
            if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml'))
                o.text = unmacro(sanitize(f.getText('UTF-8'), fwAttrs))
            // aapt v1 takes no @id/x before the @+id/x that declares it further down the same file
            else if (f.name.endsWith('.xml')) o.text = unmacro(f.getText('UTF-8').replace('"@id/', '"@+id/'))
            else o.bytes = f.bytes
        }
        sanDirs << dst
    }
    if (tool == 'aapt') {
        cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest.path, '-I', framework.path, '-J', gen.path, '-F', apk.path,
               '--output-text-symbols', out.path]
        if (appRes.isDirectory()) cmd += ['-S', appRes.path]
        sanDirs.each { cmd += ['-S', it.path] }          // first -S wins: app, then libraries in dependency order
        if (assets.isDirectory()) cmd += ['-A', assets.path]
    } else {
        File flat = new File(out, 'flat'); flat.deleteDir(); flat.mkdirs()
        def overlays = []
        (sanDirs.reverse() + (appRes.isDirectory() ? [appRes] : [])).eachWithIndex { File r, int i ->
            File z = new File(flat, String.format('%03d-%s.zip', i, r == appRes ? 'app' : r.name))
            def c = ['aapt2', 'compile', '--dir', r.path, '-o', z.path].execute()
            c.waitForProcessOutput(System.out, System.err)
            if (c.exitValue() != 0) throw new RuntimeException("aapt2 compile failed for ${r}")
            overlays << z
        }
        cmd = ['aapt2', 'link', '-o', apk.path, '-I', framework.path, '--manifest', manifest.path,
               '--java', gen.path, '--auto-add-overlay', '--output-text-symbols', new File(out, 'R.txt').path]
        overlays.each { cmd += ['-R', it.path] }             // later -R wins: libraries (deepest first), app last
        if (assets.isDirectory()) cmd += ['-A', assets.path]
    }
    def p = cmd.execute()
    def so = new StringBuilder(), se = new StringBuilder()
    p.waitForProcessOutput(so, se)
    if (p.exitValue() != 0) throw new RuntimeException("${tool} failed (${p.exitValue()}):\n${se}\n${so}")
    // Library R classes (androidx.appcompat.R, ...): AAR classes reference them, so they must exist at run time.
    // Like AGP, each library R holds only the library's own symbols (its R.txt), with the ids of the app's table.
    File appRTxt = new File(out, 'R.txt')
    def ids = [:]    // "type name" -> value text
    appRTxt.eachLine { String l ->
        def m = (l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/)
        if (m) ids["${m[0][2]} ${m[0][3]}".toString()] = [m[0][1], m[0][4]]
    }
    def byPkg = new TreeMap()
    aarDirs.each { File d ->
        File rt = new File(d, 'R.txt'); if (!rt.exists() || rt.length() == 0) return
        def pm = (new File(d, 'AndroidManifest.xml').text =~ /package\s*=\s*"([^"]+)"/)
        if (!pm || pm[0][1] == pkg) return
        def syms = byPkg.computeIfAbsent(pm[0][1]) { new TreeMap() }
        rt.eachLine { String l ->
            def m = (l =~ /^(int(?:\[\])?) (\w+) (\w+) /)
            if (m) syms.computeIfAbsent(m[0][2]) { new TreeSet() }.add(m[0][3])
        }
    }
    int missing = 0
    byPkg.each { String rPkg, Map syms ->
        def sb = new StringBuilder("/* generated from R.txt files by build/android-resources.groovy */\npackage ${rPkg};\n\npublic final class R {\n")
        syms.each { String type, Set names ->
            sb << "  public static final class ${type} {\n"
            names.each { String n ->
                def v = ids["${type} ${n}".toString()]
                if (v == null) { missing++; return }
                sb << (v[0] == 'int[]' ? "    public static final int[] ${n} = ${v[1]};\n" : "    public static final int ${n} = ${v[1]};\n")
            }
            sb << "  }\n"
        }
        sb << "}\n"
        File f = new File(gen, rPkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs(); f.text = sb.toString()
    }
    libPkgs = byPkg.keySet() as List
    if (missing) log.warn("android-resources: ${missing} library R symbols not found in the app's R.txt")
    stamp.text = config
    log.info("android-resources: ${tool} linked app + ${libRes.size()} AAR res dirs, R for ${libPkgs.size() + 1} packages in ${System.currentTimeMillis() - t0} ms")
}
project.addCompileSourceRoot(gen.path)

File tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
tc.text = """android_merged_manifest=${manifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${pkg}
"""
