// Resolves the app's libraries (build/libs/libraries.txt) through Maven's resolver, as Gradle
// would: the highest version asked anywhere wins, with forced versions per group. Each artifact
// is fetched as jar, else aar. The module's property libs.scope picks which ones land in its
// target/classes: main (build/libs, with AAR resources in target/aar-res/<n>/res and their
// packages in target/aar-res/packages.txt) or test (build/test-libs).
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.VersionRangeRequest
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

def base = new File(project.basedir, '../libs').canonicalFile
def wanted = project.properties['libs.scope']
def target = new File(project.build.directory)
def system = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories

def roots = []          // [scope, g, a, v]
def forced = [:]        // "g" or "g:a" -> v
def excluded = [] as Set
new File(base, 'libraries.txt').eachLine { raw ->
    def line = raw.replaceAll(/#.*/, '').trim()
    if (!line) return
    def parts = line.split(/\s+/)
    if (parts[0] == 'force') forced[parts[1]] = parts[2]
    else if (parts[0] == 'exclude') excluded << parts[1]
    else if (parts[0] == 'test') { def c = parts[1].split(':'); roots << ['test', c[0], c[1], c[2]] }
    else { def c = parts[0].split(':'); roots << ['main', c[0], c[1], c[2]] }
}
def rootVersion = roots.collectEntries { [(it[1] + ':' + it[2]): it[3]] }

def stamp = new File(target, 'libraries.stamp')
def fingerprint = new File(base, 'libraries.txt').text + new File(base, 'resolve.groovy').text + wanted
if (stamp.exists() && stamp.text == fingerprint) { log.info('libraries up to date'); return }

def cmp = { String x, String y ->
    def px = x.split(/[.\-]/), py = y.split(/[.\-]/)
    for (int i = 0; i < Math.max(px.length, py.length); i++) {
        def sx = i < px.length ? px[i] : '', sy = i < py.length ? py[i] : ''
        if (sx == sy) continue
        if (sx.isInteger() && sy.isInteger()) return sx.toInteger() <=> sy.toInteger()
        if (sx == '') return sy.isInteger() ? -1 : 1     // 1.0 < 1.0.1, 1.0-rc < 1.0
        if (sy == '') return sx.isInteger() ? 1 : -1
        if (sx.isInteger()) return 1
        if (sy.isInteger()) return -1
        return sx <=> sy
    }
    return 0
}
def pick = { String g, String a, String v ->
    def ga = g + ':' + a
    if (rootVersion[ga]) return rootVersion[ga]
    if (forced[ga]) return forced[ga]
    if (forced[g]) return forced[g]
    if (v.startsWith('[') || v.startsWith('(')) {
        def r = system.resolveVersionRange(repoSession,
                new VersionRangeRequest(new DefaultArtifact("$g:$a:$v"), repos, null))
        return r.highestVersion?.toString() ?: v.replaceAll(/[\[\]()]/, '').split(',')[0]
    }
    return v
}

// Walk the graph: versions grow until nothing changes.
def chosen = [:]      // ga -> version
def scopeOf = [:]     // ga -> 'main' | 'test'
def deps = [:]        // "ga:v" -> list of [g, a, v]
def descriptor = { String g, String a, String v ->
    def key = "$g:$a:$v"
    if (!deps.containsKey(key)) {
        def list = []
        try {
            def res = system.readArtifactDescriptor(repoSession,
                    new ArtifactDescriptorRequest(new DefaultArtifact(key), repos, null))
            res.dependencies.each { d ->
                if (d.optional || !(d.scope in ['compile', 'runtime', ''])) return
                def art = d.artifact
                if (art.classifier) return
                def ex = d.exclusions.collect { it.groupId + ':' + it.artifactId } as Set
                list << [art.groupId, art.artifactId, art.baseVersion, ex]
            }
        } catch (Exception e) { log.warn("no descriptor for $key: ${e.message}") }
        deps[key] = list
    }
    deps[key]
}
boolean changed = true
while (changed) {
    changed = false
    def queue = roots.collect { [it[0], it[1], it[2], pick(it[1], it[2], it[3]), [] as Set] }
    def seen = [] as Set
    while (queue) {
        def (scope, g, a, v, ex) = queue.remove(0)
        def ga = g + ':' + a
        if (ga in excluded) continue
        def old = chosen[ga]
        if (old == null || cmp(v, old) > 0) { chosen[ga] = v; if (old != null) changed = true }
        if (scope == 'main' || scopeOf[ga] == null) scopeOf[ga] = scope
        def cur = chosen[ga]
        if (!seen.add("$scope:$ga:$cur")) continue
        descriptor(g, a, cur).each { d ->
            def dga = d[0] + ':' + d[1]
            if (dga in ex || (d[0] + ':*') in ex) return
            queue << [scope, d[0], d[1], pick(d[0], d[1], d[2]), ex + d[3]]
        }
    }
    if (!changed) {
        // a scope may have been set to test before a main path reached it
        def mainSeen = seen.findAll { it.startsWith('main:') }.collect { it.split(':')[1] + ':' + it.split(':')[2] } as Set
        chosen.keySet().each { if (it in mainSeen) scopeOf[it] = 'main' }
    }
}

def classes = new File(target, 'classes')
def resRoot = new File(target, 'aar-res')
[classes, resRoot].each { it.deleteDir(); it.mkdirs() }
def services = ['main': [:], 'test': [:]]
def packages = []
int n = 0
def unpackJar = { InputStream input, File into, String scope, String label ->
    def zip = new ZipInputStream(input)
    def e
    while ((e = zip.nextEntry) != null) {
        if (e.directory) continue
        def name = e.name
        if (name.startsWith('META-INF/services/')) {
            def m = services[scope]
            m[name] = (m[name] ?: '') + new String(zip.readAllBytes(), 'UTF-8') + '\n'
            continue
        }
        if (name.endsWith('.kotlin_module')) name = name.replace('.kotlin_module', "_${label}.kotlin_module")
        if (name.startsWith('META-INF/') && (name.endsWith('.SF') || name.endsWith('.RSA') || name.endsWith('.DSA'))) continue
        if (name == 'module-info.class' || name.startsWith('META-INF/versions/')) continue
        def out = new File(into, name)
        out.parentFile.mkdirs()
        out.bytes = zip.readAllBytes()
    }
}
def fixRes = { File resDir ->
    resDir.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        def t = text.replaceAll(/<id\s+name=("[^"]*")\s*\/>/, '<item type="id" name=$1/>')
        t = t.replaceAll(/\s*<attr name="android:lStar"\s*\/>/, '')
        t = t.replaceAll(/<dimen name="([^"]+)">(-?[0-9.]+)<\/dimen>/, '<item name="$1" type="dimen" format="float">$2</item>')
        t = t.replaceAll(/(?s)\s*<item name="android:windowSplashScreen[A-Za-z]*"[^>]*>[^<]*<\/item>/, '')
        if (t != text) f.setText(t, 'UTF-8')
    }
}
def report = new StringBuilder()
chosen.sort().each { ga, v ->
    def (g, a) = ga.split(':')
    def scope = scopeOf[ga]
    File file = null
    String ext = null
    for (e in ['jar', 'aar']) {
        try {
            file = system.resolveArtifact(repoSession,
                    new ArtifactRequest(new DefaultArtifact("$g:$a:$e:$v"), repos, null)).artifact.file
            ext = e
            break
        } catch (Exception ignored) { }
    }
    report << "$scope $ga:$v ${ext ?: '(pom only)'}\n"
    if (file == null || scope != wanted) return
    def into = classes
    def label = "${g}_${a}".replaceAll(/[^A-Za-z0-9_]/, '_')
    if (ext == 'jar') {
        def jar = new ZipFile(file)
        def hasClasses = jar.entries().find { it.name.endsWith('.class') && !it.name.startsWith('META-INF/') }
        jar.close()
        if (hasClasses) file.withInputStream { unpackJar(it, into, scope, label) }
        return
    }
    def zip = new ZipFile(file)
    zip.entries().each { e ->
        if (e.name == 'classes.jar' || (e.name.startsWith('libs/') && e.name.endsWith('.jar')))
            zip.getInputStream(e).withStream { unpackJar(it, into, scope, label + e.name.replaceAll(/[^A-Za-z0-9]/, '_')) }
    }
    def manifest = zip.getEntry('AndroidManifest.xml')
    def rtxt = zip.getEntry('R.txt')
    def pkg = manifest ? (zip.getInputStream(manifest).text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null } : null
    def hasRes = zip.entries().find { it.name.startsWith('res/') && !it.directory }
    if (hasRes) {
        def dir = new File(resRoot, "${n++}_${label}")
        zip.entries().each { e ->
            if (e.directory || !e.name.startsWith('res/')) return
            def out = new File(dir, e.name)
            out.parentFile.mkdirs()
            out.bytes = zip.getInputStream(e).readAllBytes()
        }
        fixRes(new File(dir, 'res'))
    }
    if (pkg && rtxt && rtxt.size > 0) packages << pkg
    zip.close()
}
services.each { scope, m ->
    if (scope != wanted) return
    m.each { name, text ->
        def out = new File(classes, name)
        out.parentFile.mkdirs()
        out.text = text
    }
}
new File(resRoot, 'packages.txt').text = packages.unique().join('\n') + '\n'
new File(target, 'libraries-resolved.txt').text = report.toString()
stamp.text = fingerprint
log.info("libraries: ${chosen.size()} artifacts, ${packages.size()} resource packages")
