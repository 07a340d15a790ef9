#!/usr/bin/env python3
"""Android build steps that Maven lacks (run by exec-maven-plugin in generate-sources).

1. Unzip each AAR's classes (classes.jar, libs/*.jar) onto the class path: main AARs into
   target/classes, test-only AARs into target/test-classes.
2. Rewrite the libraries' res for Debian's aapt v1 and link it with the app's res:
   com.garroria.toolbox.cleaner.R, the resource apk and the merged R.txt.
3. Write each library's R class from its own R.txt with the merged ids.
4. Merge the libraries' manifest components into the app manifest and write
   com/android/tools/test_config.properties for Robolectric.
"""
import os, re, sys, shutil, subprocess, zipfile
import xml.etree.ElementTree as ET

base, build, framework = sys.argv[1], sys.argv[2], sys.argv[3]
APP_PKG = "com.garroria.toolbox.cleaner"
ANDROID = "http://schemas.android.com/apk/res/android"
TOOLS = "http://schemas.android.com/tools"
classes = os.path.join(build, "classes")
test_classes = os.path.join(build, "test-classes")
work = os.path.join(build, "android")
rdir = os.path.join(build, "generated-sources", "r")
for d in (classes, test_classes, work):
    os.makedirs(d, exist_ok=True)
shutil.rmtree(rdir, ignore_errors=True)
os.makedirs(rdir)

main_aars = sorted(os.listdir(os.path.join(build, "aars", "main")))
all_aars = sorted(os.listdir(os.path.join(build, "aars", "all")))


def unzip_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with z.open(name) as jar, zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if entry.endswith(".class") or entry.endswith(".kotlin_module") or entry.startswith("META-INF/services/"):
                            j.extract(entry, dest)


libs = []  # (package, unpacked dir)
for name in all_aars:
    is_main = name in main_aars
    path = os.path.join(build, "aars", "all", name)
    unzip_classes(path, classes if is_main else test_classes)
    if not is_main:
        continue
    out = os.path.join(work, "aar", name[:-4])
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(path) as z:
        for entry in z.namelist():
            if entry.startswith("res/") or entry in ("AndroidManifest.xml", "R.txt"):
                z.extract(entry, out)
    pkg = ET.parse(os.path.join(out, "AndroidManifest.xml")).getroot().get("package")
    libs.append((pkg, out))


def skip_folder(folder):
    m = re.search(r"-v(\d+)(-|$)", folder)
    return m is not None and int(m.group(1)) >= 30


def rewrite_values(text, macros):
    text = re.sub(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", "", text, flags=re.S)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>([^<]*%)</dimen>", r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="lStarCompat"/>')
    text = re.sub(r"<attr\s+name=\"(android:[^\"]+)\"\s+format=\"[^\"]*\"\s*/>", r'<attr name="\1"/>', text)
    text = re.sub(r"<attr\s+format=\"[^\"]*\"\s+name=\"(android:[^\"]+)\"\s*/>", r'<attr name="\1"/>', text)

    def dedupe(m):
        seen, lines = set(), []
        for line in m.group(2).split("\n"):
            a = re.search(r"<attr\s+name=\"([^\"]+)\"\s*/>", line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
            lines.append(line)
        return m.group(1) + "\n".join(lines) + m.group(3)
    return re.sub(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", dedupe, text, flags=re.S)


def collect_macros(res):
    macros = {}
    for folder in os.listdir(res):
        if folder.startswith("values"):
            for f in os.listdir(os.path.join(res, folder)):
                for m in re.finditer(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", open(os.path.join(res, folder, f), encoding="utf-8").read(), re.S):
                    macros[m.group(1)] = m.group(2).strip()
    return macros


res_dirs = []
for pkg, out in libs:
    res = os.path.join(out, "res")
    if not os.path.isdir(res):
        continue
    macros = collect_macros(res)
    for folder in list(os.listdir(res)):
        full = os.path.join(res, folder)
        if skip_folder(folder):
            shutil.rmtree(full)
            continue
        for f in os.listdir(full):
            fp = os.path.join(full, f)
            if not f.endswith(".xml"):
                continue
            text = open(fp, encoding="utf-8").read()
            for _ in range(3):
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if folder.startswith("values"):
                text = rewrite_values(text, macros)
            else:
                text = text.replace('"@id/', '"@+id/')
                text = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", text)
            open(fp, "w", encoding="utf-8").write(text)
    if any('name="lStarCompat"' in open(os.path.join(res, d, f), encoding="utf-8").read()
           for d in os.listdir(res) if d.startswith("values") for f in os.listdir(os.path.join(res, d))):
        with open(os.path.join(res, "values", "lstar_compat.xml"), "w", encoding="utf-8") as f:
            f.write('<resources><attr name="lStarCompat" format="float"/></resources>\n')
    res_dirs.append(res)

# Manifest merge: the app's manifest plus the libraries' <application> components.
ET.register_namespace("android", ANDROID)
ET.register_namespace("tools", TOOLS)
app_manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
tree = ET.parse(app_manifest)
root = tree.getroot()
app = root.find("application")


def clean(el):
    for k in list(el.attrib):
        if k.startswith("{%s}" % TOOLS):
            del el.attrib[k]
        else:
            el.attrib[k] = el.attrib[k].replace("${applicationId}", APP_PKG)
    for c in el:
        clean(c)


names = {c.get("{%s}name" % ANDROID) for c in app} if app is not None else set()
for pkg, out in libs:
    lib_app = ET.parse(os.path.join(out, "AndroidManifest.xml")).getroot().find("application")
    if lib_app is None or app is None:
        continue
    for comp in lib_app:
        name = comp.get("{%s}name" % ANDROID)
        if name in names:
            # The same component from several libraries (androidx.startup's provider): merge its children.
            same = next(c for c in app if c.get("{%s}name" % ANDROID) == name)
            have = {c.get("{%s}name" % ANDROID) for c in same}
            for child in comp:
                if child.get("{%s}name" % ANDROID) not in have:
                    clean(child)
                    same.append(child)
            continue
        clean(comp)
        names.add(name)
        app.append(comp)
merged = os.path.join(work, "AndroidManifest.xml")
tree.write(merged, encoding="utf-8", xml_declaration=True)

apk = os.path.join(work, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", merged, "-I", framework, "-J", rdir, "-F", apk,
       "--output-text-symbols", work, "-S", os.path.join(base, "src", "main", "res")]
for res in res_dirs:
    cmd += ["-S", res]
assets = os.path.join(base, "src", "main", "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
subprocess.run(cmd, check=True)

merged_ids = {}
for line in open(os.path.join(work, "R.txt"), encoding="utf-8"):
    kind, typ, name, value = line.rstrip("\n").split(" ", 3)
    merged_ids[(typ, name)] = (kind, value)

# One R class per library package, from its own R.txt, with the merged values.
done = {APP_PKG}
for pkg, out in libs:
    rtxt = os.path.join(out, "R.txt")
    if pkg in done or not os.path.exists(rtxt):
        continue
    done.add(pkg)
    types = {}
    for line in open(rtxt, encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) < 4:
            continue
        kind, typ, name, _ = parts
        key = (typ, name.replace("_android_lStar", "_lStarCompat"))
        if key in merged_ids and merged_ids[key][0] == kind:
            value = merged_ids[key][1]
        else:
            value = "{ }" if kind == "int[]" else "0"
        types.setdefault(typ, []).append("    public static %s %s = %s;" % (kind, name, value))
    body = "\n".join("  public static final class %s {\n%s\n  }" % (t, "\n".join(f)) for t, f in types.items())
    dest = os.path.join(rdir, *pkg.split("."))
    os.makedirs(dest, exist_ok=True)
    open(os.path.join(dest, "R.java"), "w", encoding="utf-8").write(
        "package %s;\n\npublic final class R {\n%s\n}\n" % (pkg, body))

cfg = os.path.join(test_classes, "com", "android", "tools")
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (merged, apk, APP_PKG))
