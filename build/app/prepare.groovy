// Prepares the app module's sources and resources:
// 1. copies src/main/java and stubs/sdk into target/app-src, less the files build/excluded.txt names
//    (a line is a path under src/main/java, or a folder ending in '/'); '#' starts a comment;
// 2. runs aapt over src/main/res and the libraries' resources: R classes for the app's package
//    and each library package, and the resource apk that Robolectric reads;
// 3. writes Robolectric's test_config.properties.
def root = new File(project.basedir, '../..').canonicalFile
def target = new File(project.build.directory)
def javaRoot = new File(root, 'src/main/java')
def appSrc = new File(project.properties['app.src'])

def excluded = [] as Set, excludedDirs = []
new File(root, 'build/excluded.txt').eachLine { raw ->
    def line = raw.replaceAll(/#.*/, '').trim()
    if (!line) return
    if (line.endsWith('/')) excludedDirs << line else excluded << line
}
appSrc.deleteDir()
new File(target, 'classes').deleteDir()   // no stale classes of files that have left the build
new File(target, 'maven-status').deleteDir()   // nor javac's record of what it wrote (it would delete Kotlin's classes)
int copied = 0
def copyTree = { File from, boolean filter ->
    if (!from.exists()) return
    from.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
        def rel = from.toPath().relativize(f.toPath()).toString().replace('\\', '/')
        if (filter && (rel in excluded || excludedDirs.any { rel.startsWith(it) })) return
        def out = new File(appSrc, rel)
        if (out.exists()) throw new IllegalStateException("two copies of $rel")
        out.parentFile.mkdirs()
        out.bytes = f.bytes
        copied++
    }
}
copyTree(javaRoot, true)
copyTree(new File(root, 'stubs/sdk'), false)
log.info("app sources: $copied files")

// aapt
def aarRes = new File(root, 'build/libs/target/aar-res')
def gen = new File(project.properties['aapt.gen'])
gen.deleteDir(); gen.mkdirs()
project.addCompileSourceRoot(gen.path) // javac compiles the R classes (library code reads its own R at runtime)
def apk = new File(target, 'resources.ap_')
def packages = new File(aarRes, 'packages.txt').readLines().findAll { it.trim() }
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(root, 'src/main/AndroidManifest.xml').path,
           '-I', '/usr/share/android-framework-res/framework-res.apk']
def appRes = new File(root, 'src/main/res')
if (appRes.exists()) cmd += ['-S', appRes.path]
aarRes.listFiles().findAll { it.directory }.sort { it.name.split('_')[0].toInteger() }.each { cmd += ['-S', new File(it, 'res').path] }
def extra = (packages + (new File(root, 'build/r-packages.txt').exists() ?
        new File(root, 'build/r-packages.txt').readLines().collect { it.replaceAll(/#.*/, '').trim() }.findAll { it } : [])).unique()
if (extra) cmd += ['--extra-packages', extra.join(':')]
cmd += ['-J', gen.path, '-F', apk.path]
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def out = proc.inputStream.text
if (proc.waitFor() != 0) { log.error(out); throw new IllegalStateException('aapt failed') }
// androidx.core reads ColorStateListItem_android_lStar, which aapt 10 can't declare (see libs/resolve.groovy)
gen.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (f.name != 'R.java') return
    def t = f.text
    if (t.contains('int[] ColorStateListItem ') && !t.contains('ColorStateListItem_android_lStar'))
        f.text = t.replaceFirst(/(public static final int ColorStateListItem_lStar=(\d+);)/,
                '$1\n        public static final int ColorStateListItem_android_lStar=$2;')
}

// Robolectric
def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${new File(root, 'src/main/AndroidManifest.xml').path}
android_resource_apk=${apk.path}
android_custom_package=com.cyrolio.audio
"""
