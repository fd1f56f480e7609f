#!/usr/bin/env python3
"""Builds the app's resources with Debian's aapt (API 29) for the Maven build.

usage: resources.py BASEDIR TARGETDIR FRAMEWORK_RES_APK

1. Unpacks the AARs that maven-dependency-plugin copied (target/aars/main, target/aars/test) and puts
   their classes into target/classes (test-only ones into target/test-classes).
2. Copies each library's res/ with the rewrites aapt1 needs.
3. Pins every resource that res/ defines to the id that src/main/java/net/velralor/app/R.java gives it
   (a generated public.xml). aapt1 needs attr as type 0x01 while R.java has anim 0x7f01 and
   attr 0x7f03: they are pinned swapped, and swapped back in the output.
4. Runs aapt package: target/app.ap_ and the libraries' R classes in target/generated-sources/r (the
   app's own R stays R.java).
5. Writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

BASE, TARGET, FRAMEWORK = sys.argv[1:4]
R_JAVA = os.path.join(BASE, 'src/main/java/net/velralor/app/R.java')
APP_RES = os.path.join(BASE, 'src/main/res')
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
ASSETS = os.path.join(BASE, 'src/main/assets')
WORK = os.path.join(TARGET, 'aapt')
GEN = os.path.join(TARGET, 'generated-sources/r')
APK = os.path.join(TARGET, 'app.ap_')
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'
SWAP = {0x01: 0x03, 0x03: 0x01}


def unpack_aars():
    main = sorted(f for f in os.listdir(os.path.join(TARGET, 'aars/main')) if f.endswith('.aar'))
    test = sorted(f for f in os.listdir(os.path.join(TARGET, 'aars/test')) if f.endswith('.aar'))
    libs = []
    for name in test:
        folder = 'main' if name in main else 'test'
        out = os.path.join(WORK, 'aar', name[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(TARGET, 'aars', folder, name)) as z:
                z.extractall(out)
        classes = os.path.join(TARGET, 'classes' if folder == 'main' else 'test-classes')
        jars = [os.path.join(out, 'classes.jar')]
        if os.path.isdir(os.path.join(out, 'libs')):
            jars += [os.path.join(out, 'libs', j) for j in os.listdir(os.path.join(out, 'libs'))]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
        if folder == 'main':
            libs.append(out)
    return libs


def library_res(libs):
    """Copies each library's res/ with the rewrites aapt1 needs; returns (res dirs, packages)."""
    dirs, packages = [], []
    for lib in libs:
        res = os.path.join(lib, 'res')
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        manifest = open(os.path.join(lib, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        out = os.path.join(WORK, 'libres', os.path.basename(lib))
        shutil.rmtree(out, ignore_errors=True)
        shutil.copytree(res, out)
        for root, _, files in os.walk(out):
            if not os.path.basename(root).startswith('values'):
                continue
            for f in files:
                path = os.path.join(root, f)
                text = open(path, encoding='utf-8').read()
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<declare-styleable.*?</declare-styleable>',
                              lambda m: re.sub(r'<attr ([^>]*)name="(android:[^"]+)"([^>]*)>',
                                               lambda a: '<attr name="%s"%s>' % (a.group(2), re.sub(
                                                   r'\s*format="[^"]*"', '', a.group(1) + a.group(3))),
                                               m.group(0)), text, flags=re.S)
                open(path, 'w', encoding='utf-8').write(text)
        dirs.append(out)
    return dirs, packages


def defined_names(res_dirs):
    """The (type, name) pairs that the res dirs define."""
    names = set()
    for res in res_dirs:
        for sub in os.listdir(res):
            kind = sub.split('-')[0]
            folder = os.path.join(res, sub)
            for f in os.listdir(folder):
                path = os.path.join(folder, f)
                if kind == 'values':
                    text = open(path, encoding='utf-8').read()
                    for tag, name in re.findall(r'<(string|color|dimen|style|attr|bool|integer|array|'
                                                r'string-array|integer-array|plurals|drawable)\s[^>]*?'
                                                r'name="([^"]+)"', text):
                        tag = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                        if not name.startswith('android:'):
                            names.add((tag, name))
                    for tag, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
                        names.add((tag, name))
                    for tag, name in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text):
                        names.add((name, tag))
                else:
                    names.add((kind, f.split('.')[0]))
                    if f.endswith('.xml'):
                        text = open(path, encoding='utf-8', errors='replace').read()
                        for name in re.findall(r'"@\+id/([^"]+)"', text):
                            names.add(('id', name))
    return names


def pins(names):
    """public.xml and ids.xml for the resources that R.java names and res defines. A type of R.java
    that res defines none of yet gets one library resource pinned past R.java's last entry, so that
    every type keeps R.java's type id."""
    kind = None
    publics, ids = [], []
    by_field = {}
    for t, n in names:
        by_field.setdefault((t, n.replace('.', '_')), n)
    last = {}
    for line in open(R_JAVA, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static int (\w+) = 0x7f([0-9a-f]{2})([0-9a-f]{4});', line)
        if not m or kind == 'styleable':
            continue
        field, tid, entry = m.group(1), SWAP.get(int(m.group(2), 16), int(m.group(2), 16)), int(m.group(3), 16)
        info = last.setdefault(kind, [tid, -1, False])  # type id, last entry, pinned
        info[1] = max(info[1], entry)
        name = by_field.get((kind, field))
        if name is None:
            continue
        info[2] = True
        publics.append('  <public type="%s" name="%s" id="0x7f%02x%04x"/>' % (kind, name, tid, entry))
        if kind == 'id':
            ids.append('  <item type="id" name="%s"/>' % name)
    for kind, (tid, entry, pinned) in last.items():
        spare = sorted(n for t, n in names if t == kind)
        if not pinned and spare:
            publics.append('  <public type="%s" name="%s" id="0x7f%02x%04x"/>' % (kind, spare[0], tid, entry + 1))
    return publics, ids


def aapt(res_dirs, packages, publics, lib_ids):
    pinned = os.path.join(WORK, 'pins')
    shutil.rmtree(pinned, ignore_errors=True)
    os.makedirs(os.path.join(pinned, 'values'))
    with open(os.path.join(pinned, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n%s\n</resources>\n'
                % ('\n'.join(lib_ids), '\n'.join(publics)))
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
           '-F', APK, '-J', GEN, '--extra-packages', ':'.join(packages), '-S', pinned]
    if os.path.isdir(APP_RES):
        cmd += ['-S', APP_RES]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    subprocess.run(cmd, check=True)
    os.remove(os.path.join(GEN, 'net/velralor/app/R.java'))
    for root, _, files in os.walk(GEN):
        for f in files:
            path = os.path.join(root, f)
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'0x7f0([13])', lambda m: '0x7f0%d' % SWAP[int(m.group(1))], text)
            open(path, 'w', encoding='utf-8').write(text)


# --- swapping type ids 0x01 and 0x03 of package 0x7f back in the binary output ---

def swap_ref(data):
    if data >> 24 == 0x7f and (data >> 16) & 0xff in SWAP:
        return (data & 0xff00ffff) | (SWAP[(data >> 16) & 0xff] << 16)
    return data


def patch_value(buf, pos):
    """A Res_value at pos: size u16, res0 u8, dataType u8, data u32."""
    data_type = buf[pos + 3]
    if data_type in (0x01, 0x02):  # reference, attribute
        data, = struct.unpack_from('<I', buf, pos + 4)
        struct.pack_into('<I', buf, pos + 4, swap_ref(data))


def patch_u32(buf, pos):
    struct.pack_into('<I', buf, pos, swap_ref(struct.unpack_from('<I', buf, pos)[0]))


def patch_arsc(buf):
    _, header_size, _ = struct.unpack_from('<HHI', buf, 0)
    pos = header_size
    while pos < len(buf):
        ctype, chead, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200:
            patch_package(buf, pos, chead, csize)
        pos += csize


def swap_type_names(buf, pool):
    _, head, _, count, _, flags, strings_start, _ = struct.unpack_from('<HHIIIIII', buf, pool)
    offsets = [struct.unpack_from('<I', buf, pool + head + 4 * i)[0] for i in range(count)]
    utf8 = flags & 0x100

    def span(i):
        p = pool + strings_start + offsets[i]
        if utf8:
            p += 2  # two one-byte lengths (short strings)
            return p, 4
        return p + 2, 8
    (a, la), (b, lb) = span(0), span(2)
    assert la == lb and bytes(buf[a:a + la]).replace(b'\0', b'') in (b'attr', b'anim')
    buf[a:a + la], buf[b:b + lb] = bytes(buf[b:b + lb]), bytes(buf[a:a + la])


def patch_package(buf, start, head, size):
    pkg_id, = struct.unpack_from('<I', buf, start + 8)
    if pkg_id != 0x7f:
        return
    type_strings, = struct.unpack_from('<I', buf, start + 8 + 4 + 256)
    swap_type_names(buf, start + type_strings)
    pos = start + head
    while pos < start + size:
        ctype, chead, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype in (0x0201, 0x0202):  # type, typeSpec
            tid = buf[pos + 8]
            buf[pos + 8] = SWAP.get(tid, tid)
        if ctype == 0x0201:
            patch_type(buf, pos, chead)
        pos += csize


def patch_type(buf, pos, head):
    count, entries = struct.unpack_from('<II', buf, pos + 12)
    for i in range(count):
        off, = struct.unpack_from('<I', buf, pos + head + 4 * i)
        if off == 0xffffffff:
            continue
        e = pos + entries + off
        esize, eflags = struct.unpack_from('<HH', buf, e)
        if eflags & 0x0001:  # complex: parent, count, then (name, Res_value) maps
            patch_u32(buf, e + 8)
            n, = struct.unpack_from('<I', buf, e + 12)
            m = e + esize
            for _ in range(n):
                patch_u32(buf, m)
                patch_value(buf, m + 4)
                m += 12
        else:
            patch_value(buf, e + esize)


def patch_xml(buf):
    _, header_size, _ = struct.unpack_from('<HHI', buf, 0)
    pos = header_size
    while pos < len(buf):
        ctype, chead, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:  # resource map
            for p in range(pos + chead, pos + csize, 4):
                patch_u32(buf, p)
        elif ctype == 0x0102:  # start element
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, pos + chead + 8)
            for i in range(attr_count):
                patch_value(buf, pos + chead + attr_start + i * attr_size + 12)
        elif ctype == 0x0104:  # cdata
            patch_value(buf, pos + chead + 4)
        pos += csize


def patch_apk():
    patched = APK + '.tmp'
    with zipfile.ZipFile(APK) as src, zipfile.ZipFile(patched, 'w') as dst:
        for info in src.infolist():
            data = bytearray(src.read(info))
            if info.filename == 'resources.arsc':
                patch_arsc(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                patch_xml(data)
            dst.writestr(info, bytes(data))
    os.replace(patched, APK)


def test_config():
    folder = os.path.join(TARGET, 'test-classes/com/android/tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w', encoding='utf-8') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=net.velralor.app\n'
                % (os.path.abspath(MANIFEST), os.path.abspath(APK)))


def main():
    libs = unpack_aars()
    res_dirs, packages = library_res(libs)
    app = [APP_RES] if os.path.isdir(APP_RES) else []
    publics, ids = pins(defined_names(app + res_dirs))
    lib_ids = ['  <item type="id" name="%s"/>' % n for t, n in sorted(defined_names(res_dirs)) if t == 'id']
    aapt(res_dirs, packages, publics, sorted(set(ids) | set(lib_ids)))
    patch_apk()
    test_config()


main()
