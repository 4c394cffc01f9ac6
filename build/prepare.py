#!/usr/bin/env python3
"""Android build steps that Maven has no plug-in for, run in generate-sources.

1. Unpacks the classes of each AAR that copy-dependencies put in target/aar/{main,test} into
   target/classes or target/test-classes.
2. Copies each AAR's res/ and rewrites what Debian's aapt (API 29 framework) rejects.
3. Runs aapt over the app's res and the libraries' res: the app's R goes to
   target/generated-sources/r, the libraries' R are compiled into target/classes, and
   target/resources.ap_ is the resource apk that Robolectric reads.
4. Links the first commit's sources, less the files named in the exclusion list (argument 1,
   or "none"), into target/generated-sources/app, and stubs/ into target/generated-sources/stubs:
   the source roots that Maven compiles.
Argument 2 is the build folder (target/ by default).
"""
import hashlib
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.utils.antivirustoolkit'
LOCAL_ATTR_FORMAT = 'reference|string|color|dimension|float|integer|boolean|fraction'


def unpack_classes(aar, dest):
    """Extracts classes.jar and libs/*.jar of one AAR into dest."""
    with zipfile.ZipFile(aar) as outer:
        for name in outer.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with zipfile.ZipFile(io.BytesIO(outer.read(name))) as inner:
                    for entry in inner.infolist():
                        n = entry.filename
                        if entry.is_dir() or n.endswith('module-info.class') or n.startswith('META-INF/versions/'):
                            continue
                        inner.extract(entry, dest)


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/([A-Za-z0-9_]+)', out))


ANDROID_ATTR = re.compile(r'\s+android:([A-Za-z0-9_]+)\s*=\s*"[^"]*"')


def fix_values(text, known, macros):
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'<macro\s+name="[^"]*">.*?</macro>\s*', '', text, flags=re.S)
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<dimen\s+name="([^"]+)">\s*(-?[0-9.]+%p?)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        body = m.group(0)
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(1)).group(1)
            if name.startswith('android:'):
                short = name[8:]
                if short not in known:
                    return '<attr name="android_%s" format="%s"/>' % (short, LOCAL_ATTR_FORMAT)
                if name in seen:
                    return ''
                seen.add(name)
                return '<attr name="%s"/>' % name
            return a.group(0)
        return re.sub(r'<attr\s+([^>]*?)/>', attr, body)
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)

    def item(m):
        return '' if m.group(1) not in known else m.group(0)
    text = re.sub(r'<item\s+name="android:([A-Za-z0-9_]+)"[^>]*>.*?</item>\s*', item, text, flags=re.S)
    text = re.sub(r'<item\s+name="android:([A-Za-z0-9_]+)"[^>]*/>\s*', item, text)
    return text


def fix_other(text, known, macros):
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = text.replace('"@id/', '"@+id/')
    return ANDROID_ATTR.sub(lambda m: m.group(0) if m.group(1) in known else '', text)


def copy_res(src, dest, known, macros):
    """Copies a res/ folder, rewritten for aapt1."""
    for folder in sorted(os.listdir(src)):
        version = re.search(r'-v(\d+)(-|$)', folder)
        if version and int(version.group(1)) >= 30:
            continue
        kind = folder.split('-')[0]
        out = folder.replace('navigation', 'xml', 1) if kind == 'navigation' else folder
        os.makedirs(os.path.join(dest, out), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            target = os.path.join(dest, out, name)
            if not name.endswith('.xml'):
                shutil.copyfile(path, target)
                continue
            with open(path, encoding='utf-8') as f:
                text = f.read()
            text = text.replace('@navigation/', '@xml/')
            text = fix_values(text, known, macros) if kind == 'values' else fix_other(text, known, macros)
            with open(target, 'w', encoding='utf-8') as f:
                f.write(text)


def collect_macros(res):
    macros = {}
    values = os.path.join(res, 'values')
    if os.path.isdir(values):
        for name in os.listdir(values):
            with open(os.path.join(values, name), encoding='utf-8') as f:
                for m in re.finditer(r'<macro\s+name="([^"]+)">(.*?)</macro>', f.read(), re.S):
                    macros[m.group(1)] = m.group(2).strip()
    for _ in range(5):
        for k, v in macros.items():
            macros[k] = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
    return macros


def unpack_aars(kind, classes_dir, res_root, known):
    """Unpacks the AARs of one scope; returns the res folders and packages of those with resources."""
    folder = os.path.join(TARGET, 'aar', kind)
    res_dirs, packages = [], []
    if not os.path.isdir(folder):
        return res_dirs, packages
    for aar in sorted(os.listdir(folder)):
        path = os.path.join(folder, aar)
        stamp = os.path.join(TARGET, 'aar-stamps', kind, aar)
        res_out = os.path.join(res_root, aar[:-4])
        if not os.path.exists(stamp):
            unpack_classes(path, classes_dir)
            shutil.rmtree(res_out, ignore_errors=True)
            raw = os.path.join(TARGET, 'aar-raw', aar[:-4])
            shutil.rmtree(raw, ignore_errors=True)
            with zipfile.ZipFile(path) as z:
                for n in z.namelist():
                    if n.startswith('res/') or n == 'AndroidManifest.xml':
                        z.extract(n, raw)
            if os.path.isdir(os.path.join(raw, 'res')) and os.listdir(os.path.join(raw, 'res')):
                res = os.path.join(raw, 'res')
                copy_res(res, res_out, known, collect_macros(res))
            manifest = os.path.join(raw, 'AndroidManifest.xml')
            package = ''
            if os.path.exists(manifest):
                with open(manifest, encoding='utf-8') as f:
                    m = re.search(r'package="([^"]+)"', f.read())
                    package = m.group(1) if m else ''
            with open(os.path.join(raw, 'package'), 'w') as f:
                f.write(package)
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp, 'w').close()
        if os.path.isdir(res_out):
            res_dirs.append(res_out)
            with open(os.path.join(TARGET, 'aar-raw', aar[:-4], 'package')) as f:
                package = f.read()
            if package:
                packages.append(package)
    return res_dirs, packages


def run_aapt(res_dirs, packages):
    gen = os.path.join(TARGET, 'r-gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '--min-sdk-version', '21',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml')]
    for res in res_dirs:
        cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    extra = sorted(set(p for p in packages if p != APP_PACKAGE))
    cmd += ['-I', FRAMEWORK, '--extra-packages', ':'.join(extra), '-J', gen,
            '-F', os.path.join(TARGET, 'resources.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit('aapt failed')
    return gen


def add_navigation(r_java, nav_names):
    """aapt1 has no navigation type: R.navigation.<name> gets the id of the xml/ copy."""
    with open(r_java, encoding='utf-8') as f:
        text = f.read()
    fields = []
    for name in nav_names:
        m = re.search(r'public static int %s=(0x[0-9a-f]+);' % name, text.split('public static final class xml')[1])
        fields.append('        public static int %s=%s;\n' % (name, m.group(1)))
    text = text.replace('public static final class xml', 'public static final class navigation {\n%s    }\n    public static final class xml' % ''.join(fields), 1)
    with open(r_java, 'w', encoding='utf-8') as f:
        f.write(text)


def place_r(gen, nav_names):
    app_dir = APP_PACKAGE.replace('.', '/')
    r_out = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(os.path.join(r_out, app_dir))
    app_r = os.path.join(r_out, app_dir, 'R.java')
    shutil.move(os.path.join(gen, app_dir, 'R.java'), app_r)
    if nav_names:
        add_navigation(app_r, nav_names)
    libs = []
    for dirpath, _, files in os.walk(gen):
        libs += [os.path.join(dirpath, f) for f in files if f == 'R.java']
    digest = hashlib.sha256()
    for path in sorted(libs):
        with open(path, 'rb') as f:
            digest.update(path.encode() + f.read())
    stamp = os.path.join(TARGET, 'r-libs.sha256')
    classes = os.path.join(TARGET, 'classes')
    if os.path.exists(stamp) and open(stamp).read() == digest.hexdigest():
        return
    if libs:
        subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', classes] + libs, check=True)
    with open(stamp, 'w') as f:
        f.write(digest.hexdigest())


def link_sources(excluded_list):
    excluded = set()
    if excluded_list != 'none':
        with open(os.path.join(ROOT, excluded_list)) as f:
            excluded = {line.strip() for line in f if line.strip() and not line.startswith('#')}
    for src, out, prefix in ((os.path.join(ROOT, 'src/main/java'), 'app', ''), (os.path.join(ROOT, 'stubs'), 'stubs', 'stubs/')):
        out = os.path.join(TARGET, 'generated-sources', out)
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        for dirpath, _, files in os.walk(src):
            for name in files:
                path = os.path.join(dirpath, name)
                rel = os.path.relpath(path, src)
                if prefix + rel in excluded:
                    continue
                link = os.path.join(out, rel)
                os.makedirs(os.path.dirname(link), exist_ok=True)
                os.symlink(path, link)


def write_test_config():
    folder = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def drop_compiled(classes):
    """Removes what an earlier compile left in classes/, so a class whose source is now left out
    can't be found there; the libraries' classes (listed in classes.base) stay."""
    listing = os.path.join(TARGET, 'classes.base')
    if not os.path.exists(listing):
        return
    with open(listing) as f:
        base = set(f.read().splitlines())
    for dirpath, _, files in os.walk(classes):
        for name in files:
            if os.path.join(dirpath, name) not in base:
                os.remove(os.path.join(dirpath, name))


def main():
    known = framework_attrs()
    if not os.path.isdir(os.path.join(TARGET, 'classes')) or not os.listdir(os.path.join(TARGET, 'classes')):
        shutil.rmtree(os.path.join(TARGET, 'aar-stamps'), ignore_errors=True)
        if os.path.exists(os.path.join(TARGET, 'r-libs.sha256')):
            os.remove(os.path.join(TARGET, 'r-libs.sha256'))
    os.makedirs(os.path.join(TARGET, 'classes'), exist_ok=True)
    drop_compiled(os.path.join(TARGET, 'classes'))
    os.makedirs(os.path.join(TARGET, 'test-classes'), exist_ok=True)
    res_root = os.path.join(TARGET, 'aar-res')
    lib_res, packages = unpack_aars('main', os.path.join(TARGET, 'classes'), res_root, known)
    unpack_aars('test', os.path.join(TARGET, 'test-classes'), os.path.join(TARGET, 'aar-res-test'), known)
    app_res = os.path.join(TARGET, 'app-res')
    shutil.rmtree(app_res, ignore_errors=True)
    copy_res(os.path.join(ROOT, 'src/main/res'), app_res, known, {})
    nav = os.path.join(ROOT, 'src/main/res/navigation')
    nav_names = sorted(n[:-4] for n in os.listdir(nav)) if os.path.isdir(nav) else []
    gen = run_aapt([app_res] + lib_res, packages)
    place_r(gen, nav_names)
    base = sorted(os.path.join(d, f) for d, _, files in os.walk(os.path.join(TARGET, 'classes')) for f in files)
    with open(os.path.join(TARGET, 'classes.base'), 'w') as f:
        f.write('\n'.join(base))
    link_sources(sys.argv[1] if len(sys.argv) > 1 else 'none')
    write_test_config()


if __name__ == '__main__':
    main()
