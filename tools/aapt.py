#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin, generate-sources).

Unpacks each AAR that Maven copied to target/aars: its classes.jar (and libs/*.jar) into
target/classes, its res/ into target/aar-res/<name>, adjusted so that Debian's aapt (linked
against API 29's framework-res) reads it. Then aapt compiles the app's res/ and assets/ with the
libraries' res/ into R.java (the app's package and each library package that has resources) and
the resource package that Robolectric loads, named in com/android/tools/test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aars")
UNPACKED = os.path.join(TARGET, "aar")
LIB_RES = os.path.join(TARGET, "aar-res")
CLASSES = os.path.join(TARGET, "classes")
R_SRC = os.path.join(TARGET, "app-src")  # beside the sources that Maven copied there
APK = os.path.join(TARGET, "resources.ap_")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
NEWEST_API = 29
LSTAR = "0x01010647"  # android.R.attr.lStar in android-all 35


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(UNPACKED, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if not entry.startswith("META-INF/") or entry.startswith("META-INF/services/") \
                            or entry.endswith(".kotlin_module"):
                        z.extract(entry, CLASSES)
    with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
        package = re.search(r'package="([^"]+)"', f.read()).group(1)
    res = os.path.join(out, "res")
    if not os.path.isdir(res) or not os.listdir(res):
        return None, package
    dest = os.path.join(LIB_RES, name)
    shutil.rmtree(dest, ignore_errors=True)
    copy_res(res, dest)
    return dest, package


def too_new(folder):
    m = re.search(r"-v(\d+)$", folder)
    return m is not None and int(m.group(1)) > NEWEST_API


def copy_res(src, dest):
    texts = {}
    for folder in sorted(os.listdir(src)):
        if too_new(folder):
            continue
        for file in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, file)
            os.makedirs(os.path.join(dest, folder), exist_ok=True)
            if file.endswith(".xml"):
                with open(path, encoding="utf-8") as f:
                    texts[(folder, file)] = f.read()
            else:
                shutil.copy(path, os.path.join(dest, folder, file))
    macros = {}
    for (folder, file), text in texts.items():
        if folder.startswith("values"):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2).strip()
    for (folder, file), text in texts.items():
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
        if folder.startswith("values"):
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r"<id (name=\"[^\"]+\")\s*/>", r'<item type="id" \1/>', text)
            text = re.sub(r'<dimen (name="[^"]+")>([^<]*%)</dimen>', r'<item type="dimen" format="fraction" \1>\2</item>', text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
            text = re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda m: re.sub(r' format="[^"]*"', "", m.group(0)), text)
            text = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe_attrs, text, flags=re.S)
        else:
            text = text.replace('"@id/', '"@+id/')
        with open(os.path.join(dest, folder, file), "w", encoding="utf-8") as f:
            f.write(text)


def dedupe_attrs(match):
    seen = set()

    def keep(m):
        name = re.search(r'name="([^"]+)"', m.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        return m.group(0)

    return re.sub(r"\s*<attr\b(?:[^>]*/>|[^>]*>.*?</attr>)", keep, match.group(0), flags=re.S)


def add_lstar(path):
    """Puts android:lStar back into ColorStateListItem, in id order, as androidx.core reads it."""
    with open(path, encoding="utf-8") as f:
        text = f.read()
    m = re.search(r"(public static final int\[\] ColorStateListItem\s*=\s*\{)([^}]*)\}", text)
    if not m or LSTAR in m.group(2):
        return
    ids = [i.strip() for i in m.group(2).split(",") if i.strip()]
    pos = sorted(ids + [LSTAR], key=lambda i: int(i, 16)).index(LSTAR)
    ids.insert(pos, LSTAR)
    text = text[: m.start(2)] + " " + ", ".join(ids) + " " + text[m.end(2):]

    def shift(f):
        index = int(f.group(2))
        return f"{f.group(1)}{index + 1 if index >= pos else index};"

    text = re.sub(r"(public static final int ColorStateListItem_\w+\s*=\s*)(\d+);", shift, text)
    field = f"public static final int ColorStateListItem_android_lStar = {pos};"
    text = text.replace(m.group(1), field + "\n        " + m.group(1), 1)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def main():
    os.makedirs(CLASSES, exist_ok=True)
    res_dirs, packages = [], []
    for aar in sorted(os.listdir(AARS)):
        if aar.endswith(".aar"):
            res, package = unpack(os.path.join(AARS, aar))
            if res:
                res_dirs.append(res)
                if package not in packages:
                    packages.append(package)
    os.makedirs(R_SRC, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-S", os.path.join(ROOT, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["--extra-packages", ":".join(packages), "-J", R_SRC, "-F", APK]
    subprocess.run(cmd, check=True)
    for folder, _, files in os.walk(R_SRC):
        if "R.java" in files:
            add_lstar(os.path.join(folder, "R.java"))
    config = os.path.join(CLASSES, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write(f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={APK}\n"
                "android_custom_package=pion.tech.voicechanger\n")


if __name__ == "__main__":
    sys.exit(main())
