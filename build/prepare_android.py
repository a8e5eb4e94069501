#!/usr/bin/env python3
"""Android build step for Maven (no Gradle/AGP): run as
   prepare_android.py BASEDIR TARGETDIR APP_PACKAGE [SKIP_R_PKG,...] [EXTRA_R_PKG,...]
 1. unzips classes.jar + libs/*.jar of every aar in TARGET/aars/main into TARGET/classes
    (test-only aars, TARGET/aars/all minus main, go to TARGET/test-classes)
 2. copies every aar's res/ (and the app's src/main/res) to TARGET/android/res/<name>,
    rewriting what Debian's aapt v1 (API 29) cannot read
 3. merges src/main/assets with the generated assets into TARGET/android/assets: the Room
    database databases/SignageDB.db is built from src/main/db/SignageDB.sql with sqlite3
 4. runs aapt: R.java for the app + every library package -> TARGET/generated-sources/r,
    resource apk -> TARGET/android/resources.ap_, assets from TARGET/android/assets
 5. writes TARGET/test-classes/com/android/tools/test_config.properties for Robolectric
"""
import os, re, shutil, sqlite3, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

base, target, app_pkg = sys.argv[1:4]
skip_r = set(filter(None, (sys.argv[4] if len(sys.argv) > 4 else '').split(',')))
own_r = list(filter(None, (sys.argv[5] if len(sys.argv) > 5 else '').split(',')))   # the app's other R packages
AAPT = os.environ.get('AAPT', 'aapt')
FRAMEWORK = os.environ.get('ANDROID_JAR', '/usr/share/android-framework-res/framework-res.apk')
out = os.path.join(target, 'android')
classes, test_classes = os.path.join(target, 'classes'), os.path.join(target, 'test-classes')
gen = os.path.join(target, 'generated-sources', 'r')
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
app_res, assets = os.path.join(base, 'src/main/res'), os.path.join(base, 'src/main/assets')
merged_assets = os.path.join(out, 'assets')          # src/main/assets + generated assets
db_sql = os.path.join(base, 'src/main/db/SignageDB.sql')
MAX_API = 30                     # drop res folders qualified -v31 and up (aapt v1 / API 29 framework)

def listdir(d): return sorted(os.listdir(d)) if os.path.isdir(d) else []

def unzip_jar(data, dest):
    with zipfile.ZipFile(data) as z:
        for n in z.namelist():
            if n.endswith('/') or n.upper().startswith('META-INF/MANIFEST') or n.endswith('module-info.class'):
                continue
            z.extract(n, dest)

def explode(aar, dest_classes):
    """Unzip one aar to out/aar/<name>; its jars into dest_classes. Stamped, so warm builds skip it."""
    name = os.path.basename(aar)[:-4]
    d = os.path.join(out, 'aar', name)
    stamp = os.path.join(dest_classes, '.aar-' + name)
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return name, d
    shutil.rmtree(d, ignore_errors=True)
    with zipfile.ZipFile(aar) as z: z.extractall(d)
    for j in [os.path.join(d, 'classes.jar')] + [os.path.join(d, 'libs', f) for f in listdir(os.path.join(d, 'libs')) if f.endswith('.jar')]:
        if os.path.exists(j): unzip_jar(j, dest_classes)
    os.makedirs(dest_classes, exist_ok=True); open(stamp, 'w').close()
    return name, d

# ---------- aapt v1 compatibility rewrites ----------
QUAL_V = re.compile(r'-v(\d+)(?=$|-)')
def folder_ok(folder):
    m = QUAL_V.search(folder)
    return not (m and int(m.group(1)) > MAX_API)

def collect_macros(res_dirs):
    macros = {}
    for rd in res_dirs:
        for f in listdir(rd):
            if not f.startswith('values') or not folder_ok(f): continue
            for x in listdir(os.path.join(rd, f)):
                txt = open(os.path.join(rd, f, x), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', txt, re.S):
                    macros[m.group(1)] = m.group(2).strip()
    return macros

# android attrs newer than API 29 that libraries list in <declare-styleable>: aapt v1 cannot link
# them, so they are cut from the res and added back to R.styleable afterwards (ids from android.R.attr).
NEW_ANDROID_ATTRS = {'lStar': 0x01010647}
CUT_STYLEABLE_ATTRS = {}          # styleable -> {attr: id}

def fix_xml(txt, macros):
    for m in re.finditer(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', txt, re.S):
        for a in re.findall(r'<attr name="android:([A-Za-z]+)"', m.group(2)):
            if a in NEW_ANDROID_ATTRS:
                CUT_STYLEABLE_ATTRS.setdefault(m.group(1), {})['android_' + a] = NEW_ANDROID_ATTRS[a]
    txt = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', txt, flags=re.S)   # aapt v1 has no <macro>
    for _ in range(5):                                                          # macros may nest
        txt = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), txt)
    # API 31+ attributes unknown to the API 29 framework: drop the whole line
    txt = '\n'.join(l for l in txt.split('\n')
                     if not any('android:%s"' % a in l for a in NEW_ANDROID_ATTRS))
    txt = txt.replace('@navigation/', '@xml/')
    txt = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', txt)   # aapt2-only <id> tag
    # aapt2 allows a fraction in <dimen>; aapt v1 needs an explicit format
    txt = re.sub(r'<dimen name="([^"]+)">\s*([-0-9.]+%p?)\s*</dimen>',
                 r'<item name="\1" type="dimen" format="fraction">\2</item>', txt)
    # format= on an android: attr inside declare-styleable = redefinition for aapt v1
    txt = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                 lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), txt)
    return txt

def restore_styleable_attrs(txt):
    """Re-insert cut android attrs into R.styleable arrays (kept sorted) and renumber the indexes."""
    for st, extra in CUT_STYLEABLE_ATTRS.items():
        m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % re.escape(st), txt)
        if not m: continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        fld = re.compile(r'public static final int %s_(\w+) ?= ?(\d+);' % re.escape(st))
        names = {}
        for f in fld.finditer(txt):
            if int(f.group(2)) < len(ids): names[f.group(1)] = ids[int(f.group(2))]
        if len(names) != len(ids): continue         # ambiguous prefix: leave it alone
        names.update(extra)
        order = sorted(names.items(), key=lambda kv: kv[1])
        arr = ', '.join('0x%08x' % v for _, v in order)
        txt = txt[:m.start()] + m.group(1) + '\n            ' + arr + '\n        ' + m.group(3) + txt[m.end():]
        txt = fld.sub('', txt)                       # drop old index fields, append the new ones
        idx = '\n'.join('        public static final int %s_%s = %d;' % (st, n, i) for i, (n, _) in enumerate(order))
        txt = re.sub(r'(public static final int\[\] %s = \{[^}]*\};)' % re.escape(st), lambda mm: mm.group(1) + '\n' + idx, txt)
    return txt

def parse_r(path):
    """{type: {name: declaration}} from an aapt-generated R.java (javadoc dropped)."""
    out, cur, buf = {}, None, None
    for line in open(path):
        if buf is not None:
            buf.append(line.rstrip())
            if '};' in line: out[cur][name] = '\n'.join(buf); buf = None
            continue
        m = re.match(r'\s*public static final class (\w+) \{', line)
        if m: cur = m.group(1); out.setdefault(cur, {}); continue
        m = re.match(r'\s*public static final int(\[\])? (\w+)\s*=', line)
        if m and cur:
            name = m.group(2)
            if m.group(1) and '};' not in line: buf = [line.rstrip()]
            else: out[cur][name] = line.rstrip()
    return out

_R_CACHE = {}
def slim_library_r(app_r, lib_r, pkg, rtxts):
    symbols = set()
    for t in rtxts:
        if os.path.exists(t):
            for l in open(t):
                f = l.split()
                if len(f) >= 3: symbols.add((f[1], f[2]))
    if not any(os.path.exists(t) for t in rtxts): return   # no R.txt at all: keep aapt's full R
    if app_r not in _R_CACHE: _R_CACHE[app_r] = parse_r(app_r)
    r = _R_CACHE[app_r]
    body = ['package %s;' % pkg, '', 'public final class R {']
    for typ in sorted(r):
        decls = [d for n, d in r[typ].items() if (typ, n) in symbols]
        if decls:
            body += ['    public static final class %s {' % typ] + decls + ['    }']
    body.append('}')
    open(lib_r, 'w').write('\n'.join(body) + '\n')

def finish_app_r(r_java):
    """Restore cut styleable attrs; add R.navigation.x = R.xml.x (graphs were compiled as xml)."""
    txt = restore_styleable_attrs(open(r_java).read())
    open(r_java, 'w').write(txt)
    m = re.search(r'public static final class xml \{(.*?)\n    \}', txt, re.S)
    if not m or not NAV_NAMES: return
    lines = [l for l in m.group(1).split('\n') if re.search(r'int (%s)=' % '|'.join(map(re.escape, NAV_NAMES)), l)]
    if not lines: return
    cls = '    public static final class navigation {\n' + '\n'.join(lines) + '\n    }\n'
    txt = txt.replace('    public static final class xml {', cls + '    public static final class xml {', 1)
    open(r_java, 'w').write(txt)

NAV_NAMES = set()
def copy_res(src, dst, macros):
    for folder in listdir(src):
        if not folder_ok(folder): continue
        tfolder = folder
        if folder.split('-')[0] == 'navigation':        # aapt v1 has no 'navigation' type: use xml
            tfolder = 'xml' + folder[len('navigation'):]
        for f in listdir(os.path.join(src, folder)):
            if tfolder != folder: NAV_NAMES.add(f.rsplit('.', 1)[0])
            s, t = os.path.join(src, folder, f), os.path.join(dst, tfolder, f)
            os.makedirs(os.path.dirname(t), exist_ok=True)
            if f.endswith('.xml'):
                txt = fix_xml(open(s, encoding='utf-8').read(), macros)
                if not folder.startswith('values'):     # aapt v1: no forward @id/ references
                    txt = txt.replace('"@id/', '"@+id/')
                old = open(t, encoding='utf-8').read() if os.path.exists(t) else None
                if old != txt: open(t, 'w', encoding='utf-8').write(txt)
            elif not os.path.exists(t) or os.path.getmtime(t) < os.path.getmtime(s):
                shutil.copy2(s, t)

def build_database(sql_path, db_path):
    """Runs the SQL file (schema, PRAGMA user_version, rows) into a new SQLite file."""
    tmp = db_path + '.tmp'
    if os.path.exists(tmp): os.remove(tmp)
    con = sqlite3.connect(tmp)
    try:
        con.executescript(open(sql_path, encoding='utf-8').read())
        con.commit()
    finally:
        con.close()
    os.replace(tmp, db_path)

def merge_assets():
    """Copies src/main/assets to merged_assets and adds databases/SignageDB.db built from db_sql."""
    shutil.rmtree(merged_assets, ignore_errors=True)
    if os.path.isdir(assets): shutil.copytree(assets, merged_assets)
    else: os.makedirs(merged_assets)
    if os.path.exists(db_sql):
        os.makedirs(os.path.join(merged_assets, 'databases'), exist_ok=True)
        build_database(db_sql, os.path.join(merged_assets, 'databases', 'SignageDB.db'))

def manifest_package(path):
    return ET.parse(path).getroot().get('package')

def main():
    main_aars = [os.path.join(target, 'aars/main', f) for f in listdir(os.path.join(target, 'aars/main')) if f.endswith('.aar')]
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [os.path.join(target, 'aars/all', f) for f in listdir(os.path.join(target, 'aars/all'))
                 if f.endswith('.aar') and f not in main_names]
    libs = [explode(a, classes) for a in main_aars]
    for a in test_aars: explode(a, test_classes)

    lib_res = [(n, os.path.join(d, 'res')) for n, d in libs if listdir(os.path.join(d, 'res'))]
    macros = collect_macros([r for _, r in lib_res] + [app_res])
    res_out = os.path.join(out, 'res')
    sdirs = []
    for n, r in [('app', app_res)] + lib_res:
        if not os.path.isdir(r): continue
        dst = os.path.join(res_out, n); copy_res(r, dst, macros); sdirs.append(dst)

    extra, rtxt = list(own_r), {}
    for n, d in libs:
        if not listdir(os.path.join(d, 'res')): continue
        p = manifest_package(os.path.join(d, 'AndroidManifest.xml'))
        if p and p != app_pkg and p not in skip_r and p not in extra: extra.append(p)
        if p: rtxt.setdefault(p, []).append(os.path.join(d, 'R.txt'))

    merge_assets()
    shutil.rmtree(gen, ignore_errors=True); os.makedirs(gen)
    apk = os.path.join(out, 'resources.ap_')
    cmd = [AAPT, 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
           '--no-version-vectors', '-M', manifest, '-I', FRAMEWORK, '-J', gen, '-F', apk,
           '--extra-packages', ':'.join(extra)]
    cmd += ['-A', merged_assets]
    for s in sdirs: cmd += ['-S', s]
    open(os.path.join(out, 'aapt-command.txt'), 'w').write(' '.join(cmd) + '\n')
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr); sys.exit('aapt failed (command in %s/aapt-command.txt)' % out)

    app_r = os.path.join(gen, app_pkg.replace('.', '/'), 'R.java')
    finish_app_r(app_r)
    for p in extra:                      # library R = only the symbols in the aar's R.txt (like AGP)
        slim_library_r(app_r, os.path.join(gen, p.replace('.', '/'), 'R.java'), p, rtxt.get(p, []))

    cfg_dir = os.path.join(test_classes, 'com/android/tools'); os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_merged_assets=%s\n' % merged_assets)
        f.write('android_custom_package=%s\n' % app_pkg)
    print('prepare_android: %d aars (%d test-only), %d res dirs, %d R packages' % (len(libs), len(test_aars), len(sdirs), len(extra) + 1))

main()
