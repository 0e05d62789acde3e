// Runs inside Maven (gmavenplus-plugin, phase generate-sources), before build/android-resources.groovy.
// Lays out the sources to compile: src/main/java less what build/excluded-sources.txt keeps out, copied to
// target/build-sources/, which replaces src/main/java as the compile source root.
// The list: one Ant-style pattern a line, relative to src/main/java ('**' any folders, '*' any name part);
// '!' before a pattern brings matching files back in; the last pattern that matches a file decides; '#' comments.
import java.nio.file.Files
import java.nio.file.StandardCopyOption

File src = new File(project.basedir, 'src/main/java')
File list = new File(project.basedir, 'build/excluded-sources.txt')
File out = new File(project.build.directory, 'build-sources')
def rules = []
list.eachLine { String l ->
    l = l.replaceAll(/#.*/, '').trim()
    if (!l) return
    boolean back = l.startsWith('!')
    if (back) l = l.substring(1).trim()
    String re = l.replace('.', '\\.').replace('**/', '\u0001').replace('**', '\u0002').replace('*', '[^/]*')
                 .replace('?', '[^/]').replace('\u0001', '(?:.*/)?').replace('\u0002', '.*')
    rules << [~re, back]
}
def kept = [] as Set
int out_ = 0
src.eachFileRecurse { File f ->
    if (f.isDirectory()) return
    String rel = src.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    boolean excluded = false
    rules.each { r -> if (rel ==~ r[0]) excluded = !r[1] }
    if (excluded) { out_++; return }
    kept << rel
    File o = new File(out, rel)
    if (!o.exists() || o.lastModified() != f.lastModified() || o.length() != f.length()) {
        o.parentFile.mkdirs()
        Files.copy(f.toPath(), o.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
    }
}
if (out.exists()) out.eachFileRecurse { File f ->
    if (f.isFile() && !(out.toPath().relativize(f.toPath()).toString().replace('\\', '/') in kept)) f.delete()
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(out.path)
// stubs/: stand-ins for outside code that no registry serves (README, 'stubs/'), compiled as they are.
File stubs = new File(project.basedir, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)
log.info("sources: ${kept.size()} files to compile, ${out_} kept out by ${list.name}")
