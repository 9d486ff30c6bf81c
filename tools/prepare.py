#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Links every file of src/main/java but the excluded ones into target/src, the source root of kotlinc and javac.
2. Puts the classes of each AAR in target/aars on the class path (extracted into target/classes).
3. Extracts the res/ of each AAR into target/res-libs and rewrites what Debian's aapt (v1, API 29) can't read.
4. Packs src/main/res, then the library res (app first, so it wins) and the manifest with aapt into
   target/res.ap_, pinning each resource that src/main/res defines to the id that the given R.java holds, and
   fails where the ids differ or R.java lacks the name. aapt v1 puts attr at type 0x01: attr and anim (R.java's
   0x01) can't be pinned, so the R.java compiled (target/src) takes aapt's ids for those two.
5. Writes an R class for each library package (target/generated-sources/r) with aapt's ids for the names in
   its AAR's R.txt, and Robolectric's test_config.properties, which points it at the packed resources.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
JAVA = os.path.join(BASE, 'src/main/java')
RES = os.path.join(BASE, 'src/main/res')
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
APP_R = os.path.join(JAVA, 'com/application/pokecardex/R.java')
APP_PACKAGE = 'com.application.pokecardex'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
LIB_RES = os.path.join(TARGET, 'res-libs')
NS = {'android': 'http://schemas.android.com/apk/res/android', 'app': 'http://schemas.android.com/apk/res-auto',
      'aapt': 'http://schemas.android.com/aapt', 'tools': 'http://schemas.android.com/tools'}
UNPINNED = ('attr', 'anim')  # types that keep aapt's ids (see 4. above)
for prefix, uri in NS.items():
    ET.register_namespace(prefix, uri)


def link_sources(excludes):
    out = os.path.join(TARGET, 'src')
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in os.walk(JAVA):
        for f in files:
            src = os.path.join(root, f)
            rel = os.path.relpath(src, JAVA)
            if rel in excludes:
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(src, dst)


def extract_aars():
    """Returns {package: R.txt entries} of the AARs, after putting their classes into target/classes."""
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    symbols = {}
    aars = os.path.join(TARGET, 'aars')
    stamp = os.path.join(TARGET, 'aars.extracted')
    names = sorted(os.listdir(aars))
    done = os.path.exists(stamp) and open(stamp).read() == '\n'.join(names)
    for name in names:
        with zipfile.ZipFile(os.path.join(aars, name)) as aar:
            for entry in aar.namelist() if not done else []:
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(aar.open(entry)) as jar:
                        for item in jar.namelist():
                            if item.startswith('META-INF/services/'):
                                os.makedirs(os.path.join(classes, 'META-INF/services'), exist_ok=True)
                                with open(os.path.join(classes, item), 'ab') as f:
                                    f.write(jar.read(item) + b'\n')
                            elif not item.endswith('/') and (not item.startswith('META-INF/')
                                                             or item.endswith('.kotlin_module')):
                                jar.extract(item, classes)
            manifest = aar.read('AndroidManifest.xml').decode('utf-8', 'replace')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if 'R.txt' in aar.namelist():
                symbols.setdefault(package, {}).update(read_symbols(aar.read('R.txt').decode()))
    with open(stamp, 'w') as f:
        f.write('\n'.join(names))
    return symbols


def extract_library_res(names):
    """Extracts the res/ of the AARs (once per set of AARs and version of this script) and returns the res dirs."""
    stamp = os.path.join(TARGET, 'res-libs.extracted')
    key = '\n'.join(names) + '\n' + hashlib.sha1(open(__file__, 'rb').read()).hexdigest()
    if not (os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(LIB_RES)):
        shutil.rmtree(LIB_RES, ignore_errors=True)
        for name in names:
            with zipfile.ZipFile(os.path.join(TARGET, 'aars', name)) as aar:
                for entry in aar.namelist():
                    version = re.match(r'res/[^/]+-v(\d+)/', entry)  # API 29's aapt can't take v30+ folders
                    if entry.startswith('res/') and not entry.endswith('/') and not (version and int(version[1]) >= 30):
                        aar.extract(entry, os.path.join(LIB_RES, name[:-4]))
        rewrite_library_res()
        with open(stamp, 'w') as f:
            f.write(key)
    return [d for d in (os.path.join(LIB_RES, n[:-4], 'res') for n in names) if os.path.isdir(d)]


def rewrite_library_res():
    """Rewrites the library res into forms that aapt v1 with the API 29 framework reads."""
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True, check=True).stdout
    public = set(re.findall(r'spec resource \w+ android:(\w+)/(\w+): flags=0x4', dump))
    paths = [os.path.join(root, f) for root, _, files in os.walk(LIB_RES) for f in files if f.endswith('.xml')]
    texts = {path: open(path, encoding='utf-8').read() for path in paths}
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', ''.join(texts.values())))

    def macro(m):
        return re.sub(r'@macro/([\w.]+)', macro, macros[m[1]])

    def lacking(text):  # names an android: attribute or resource that API 29 lacks
        return any((t or 'attr', n) not in public for t, n in re.findall(r'android:(?:(\w+)/)?(\w+)', text))

    def styleable(m):  # no attr twice, no format on android: attrs
        seen = set()

        def attr(a):
            if a[1] in seen:
                return ''
            seen.add(a[1])
            return re.sub(r'\s+format="[^"]*"', '', a[0]) if a[1].startswith('android:') else a[0]
        return re.sub(r'\s*<attr\b[^>]*?name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', attr, m[0], flags=re.S)

    ids = {}
    for path, text in texts.items():
        lib = path[len(LIB_RES) + 1:].split(os.sep)[0]
        new = re.sub(r'@macro/([\w.]+)', macro, text)
        if os.sep + 'values' in path:
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
            new = re.sub(r'<id (name="[^"]+")\s*/>', r'<item type="id" \1/>', new)
            new = re.sub(r'<dimen (name="[^"]+")>([^<]*%)</dimen>', r'<item type="dimen" format="fraction" \1>\2</item>', new)
            new = re.sub(r'\s*<(item|attr)\b([^>]*?)(/>|>.*?</\1>)', lambda m: '' if lacking(m[0]) else m[0], new, flags=re.S)
            new = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, new, flags=re.S)
        else:
            new = re.sub(r'\s+[\w:]+="[^"]*"', lambda m: '' if lacking(m[0]) else m[0], new)
        ids.setdefault(lib, set()).update(re.findall(r'@id/([\w.]+)', new))
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)
        if '<aapt:attr' in new:
            inline_aapt_attrs(path)
    for lib, names in ids.items():  # aapt v1 takes no forward references to ids
        os.makedirs(os.path.join(LIB_RES, lib, 'res/values'), exist_ok=True)
        with open(os.path.join(LIB_RES, lib, 'res/values/aapt_ids.xml'), 'w') as f:
            f.write('<resources>\n' + ''.join(f'  <item type="id" name="{n}"/>\n' for n in sorted(names)) + '</resources>\n')


def inline_aapt_attrs(path):
    """Moves each <aapt:attr> inline resource into a file of its own, named <file>__<n>."""
    folder, base = os.path.split(path)
    qualifiers = re.sub(r'^[a-z]+', '', os.path.basename(folder))
    tree = ET.parse(path)
    found = [(parent, a) for parent in tree.iter() for a in parent.findall(f'{{{NS["aapt"]}}}attr')]
    for n, (parent, attr) in reversed(list(enumerate(found))):  # inner ones first
        prefix, name = attr.get('name').split(':')
        rtype, new = {'animation': 'animator'}.get(name, name), f'{base[:-4]}__{n}'
        parent.set(f'{{{NS[prefix]}}}{name}', f'@{rtype}/{new}')
        parent.remove(attr)
        os.makedirs(os.path.join(folder, '..', rtype + qualifiers), exist_ok=True)
        ET.ElementTree(attr[0]).write(os.path.join(folder, '..', rtype + qualifiers, new + '.xml'), 'utf-8', True)
    tree.write(path, 'utf-8', True)


def aapt(res_dirs):
    """Packs res_dirs (the app's first) into target/res.ap_, again only when they or the manifest changed."""
    inputs = hashlib.sha1()
    for path in [MANIFEST, os.path.join(TARGET, 'res-libs.extracted')] + sorted(
            os.path.join(root, f) for root, _, files in os.walk(res_dirs[0]) for f in files):
        inputs.update(path.encode() + open(path, 'rb').read())
    gen, symbols, apk = (os.path.join(TARGET, d) for d in ('aapt-gen', 'aapt-symbols', 'res.ap_'))
    stamp = os.path.join(symbols, 'inputs.sha1')
    if not (os.path.exists(stamp) and open(stamp).read() == inputs.hexdigest() and os.path.exists(apk)):
        os.makedirs(gen, exist_ok=True)
        os.makedirs(symbols, exist_ok=True)
        subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
                        '-J', gen, '-F', apk, '--output-text-symbols', symbols]
                       + [arg for d in res_dirs for arg in ('-S', d)], check=True)
        with open(stamp, 'w') as f:
            f.write(inputs.hexdigest())
    return read_symbols(open(os.path.join(symbols, 'R.txt')).read())


def read_symbols(text):
    """{(type, name): (kind, value)} of the entries of an R.txt."""
    return {(rtype, name): (kind, value.strip()) for kind, rtype, name, value in
            (line.split(' ', 3) for line in text.splitlines() if line.strip())}


def given_ids():
    ids, kind = {}, None
    for line in open(APP_R):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.match(r'\s*public static int (\w+)=(0x[0-9a-fA-F]+);', line)
        if m and kind != 'styleable':
            ids[(kind, m.group(1))] = int(m.group(2), 16)
    return ids


def write_app_r(final):
    """Compiles R.java with aapt's ids for the UNPINNED types (0 for what res/ lacks; in the styleables too)."""
    aapt_id = {i: final.get(key, ('', '0'))[1] for key, i in given_ids().items() if key[0] in UNPINNED}
    text = re.sub(r'(?<=[={ ])0x7f0[14][0-9a-f]{4}\b', lambda m: aapt_id.get(int(m[0], 16), m[0]), open(APP_R).read())
    path = os.path.join(TARGET, 'src', os.path.relpath(APP_R, JAVA))
    os.remove(path)
    with open(path, 'w') as f:
        f.write(text)


def app_names():
    """{(type, R field name): resource name} of the resources that src/main/res defines."""
    names = {}
    for root, _, files in os.walk(RES):
        folder = os.path.basename(root).split('-')[0]
        for f in files:
            text = open(os.path.join(root, f), encoding='utf-8', errors='replace').read()
            names.update({('id', n.replace('.', '_')): n for n in re.findall(r'@\+id/([\w.]+)', text)})
            if folder != 'values':
                names[(folder, f.split('.')[0])] = f.split('.')[0]
            for tag, attrs in re.findall(r'<([\w-]+)\s([^>]*\bname="[^":]+"[^>]*)>', text) if folder == 'values' else []:
                rtype = re.search(r'\btype="(\w+)"', attrs)
                rtype = rtype[1] if rtype else {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                if rtype not in ('item', 'declare-styleable', 'enum', 'flag', 'public'):
                    name = re.search(r'\bname="([^"]+)"', attrs)[1]
                    names[(rtype, name.replace('.', '_'))] = name
    return names


def pack_resources(lib_dirs):
    res = os.path.join(TARGET, 'res-app')
    shutil.rmtree(res, ignore_errors=True)
    shutil.copytree(RES, res)
    defined, given = app_names(), given_ids()
    pins = [(t, defined[(t, n)], given[(t, n)]) for (t, n) in sorted(defined) if (t, n) in given and t not in UNPINNED]
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    with open(os.path.join(res, 'values', 'public.xml'), 'w') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for t, n, i in pins:
            out.write(f'  <public type="{t}" name="{n}" id="0x{i:08x}"/>\n')
        out.write('</resources>\n')
    final = aapt([res] + lib_dirs)
    aapt_ids = {key: int(value, 16) for key, (kind, value) in final.items() if kind == 'int' and key in defined}
    wrong = [f'{t}/{n}: aapt 0x{aapt_ids.get((t, n), 0):08x}, R.java 0x{given[(t, n)]:08x}' for (t, n) in sorted(defined)
             if (t, n) in given and aapt_ids.get((t, n)) != given[(t, n)] and t not in UNPINNED]
    missing = [f'{t}/{n}: not in R.java' for (t, n) in sorted(defined) if (t, n) not in given and t != 'id']
    if wrong or missing:
        sys.exit('resource ids differ from R.java:\n  ' + '\n  '.join(wrong + missing))
    return final


def write_library_r(symbols, final):
    """One R class per library package: the names of its R.txt with aapt's ids (0 where aapt has none)."""
    out = os.path.join(TARGET, 'generated-sources/r')
    shutil.rmtree(out, ignore_errors=True)
    for package, entries in symbols.items():
        if package == APP_PACKAGE:
            continue
        types = {}
        for (rtype, name), own in entries.items():
            # androidx.core reads android:lStar, which API 29 lacks, at the index of its own lStar
            kind, value = (final.get((rtype, name)) or final.get((rtype, name.replace('_android_', '_')))
                           or (own if rtype == 'styleable' else (own[0], '0')))
            types.setdefault(rtype, []).append(f'    public static {kind} {name} = {value};')
        body = [f'package {package};\n\npublic final class R {{']
        for rtype in sorted(types):
            body += [f'  public static final class {rtype} {{'] + sorted(types[rtype]) + ['  }']
        body.append('}\n')
        path = os.path.join(out, package.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as f:
            f.write('\n'.join(body))


def write_test_config():
    path = os.path.join(TARGET, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(f'android_resource_apk={os.path.join(TARGET, "res.ap_")}\nandroid_custom_package={APP_PACKAGE}\n')


def main():
    excludes = set(sys.argv[1].split()) if len(sys.argv) > 1 else set()
    link_sources(excludes)
    symbols = extract_aars()
    lib_dirs = extract_library_res(sorted(os.listdir(os.path.join(TARGET, 'aars'))))
    final = pack_resources(lib_dirs)
    write_app_r(final)
    write_library_r(symbols, final)
    write_test_config()


if __name__ == '__main__':
    main()
