#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Links every file of src/main/java but the excluded ones into target/src, the source root of kotlinc and javac.
2. Puts the classes of each AAR in target/aars on the class path (extracted into target/classes).
3. Packs src/main/res and the manifest with Debian's aapt into target/res.ap_, pinning each resource that
   res/ defines to the id that the given R.java holds, and fails where the ids differ.
4. Writes an R class for each library package (target/generated-sources/r) and Robolectric's
   test_config.properties, which points it at the packed resources.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
JAVA = os.path.join(BASE, 'src/main/java')
RES = os.path.join(BASE, 'src/main/res')
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
APP_R = os.path.join(JAVA, 'com/application/pokecardex/R.java')
APP_PACKAGE = 'com.application.pokecardex'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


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
    """Returns {package: [R.txt lines]} of the AARs, after putting their classes into target/classes."""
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
                lines = aar.read('R.txt').decode().splitlines()
                symbols.setdefault(package, []).extend(l for l in lines if l.strip())
    with open(stamp, 'w') as f:
        f.write('\n'.join(names))
    return symbols


def aapt(res_dir, symbols_dir):
    os.makedirs(symbols_dir, exist_ok=True)
    gen = os.path.join(TARGET, 'aapt-gen')
    os.makedirs(gen, exist_ok=True)
    subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
                    '-J', gen, '-F', os.path.join(TARGET, 'res.ap_'), '--output-text-symbols', symbols_dir,
                    '-S', res_dir], check=True)
    return read_symbols(os.path.join(symbols_dir, 'R.txt'))


def read_symbols(path):
    """{(type, name): id} of the int entries of an R.txt."""
    found = {}
    for line in open(path):
        parts = line.split()
        if len(parts) == 4 and parts[0] == 'int' and parts[1] != 'styleable':
            found[(parts[1], parts[2])] = int(parts[3], 16)
    return found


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


def pack_resources():
    res = os.path.join(TARGET, 'res-app')
    shutil.rmtree(res, ignore_errors=True)
    shutil.copytree(RES, res)
    defined = aapt(res, os.path.join(TARGET, 'aapt-first'))
    given = given_ids()
    pins = [(t, n, given[(t, n)]) for (t, n) in sorted(defined) if (t, n) in given]
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    with open(os.path.join(res, 'values', 'public.xml'), 'w') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for t, n, i in pins:
            out.write(f'  <public type="{t}" name="{n}" id="0x{i:08x}"/>\n')
        out.write('</resources>\n')
    final = aapt(res, os.path.join(TARGET, 'aapt-symbols'))
    wrong = [f'{t}/{n}: aapt 0x{final[(t, n)]:08x}, R.java 0x{given[(t, n)]:08x}'
             for (t, n) in final if (t, n) in given and final[(t, n)] != given[(t, n)]]
    missing = [f'{t}/{n}' for (t, n) in final if (t, n) not in given and t != 'id']
    if wrong or missing:
        sys.exit('resource ids differ from R.java:\n  ' + '\n  '.join(wrong + [m + ': not in R.java' for m in missing]))
    return final


def write_library_r(symbols):
    out = os.path.join(TARGET, 'generated-sources/r')
    shutil.rmtree(out, ignore_errors=True)
    for package, lines in symbols.items():
        if package == APP_PACKAGE:
            continue
        types = {}
        for line in lines:
            kind, rtype, name, value = line.split(' ', 3)
            types.setdefault(rtype, {})[name] = (kind, value)
        body = [f'package {package};\n\npublic final class R {{']
        for rtype in sorted(types):
            body.append(f'  public static final class {rtype} {{')
            for name, (kind, value) in sorted(types[rtype].items()):
                body.append(f'    public static {kind} {name} = {value.strip()};')
            body.append('  }')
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
    pack_resources()
    write_library_r(symbols)
    write_test_config()


if __name__ == '__main__':
    main()
