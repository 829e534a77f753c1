#!/usr/bin/env bash
# Links the app's resources with Debian's aapt (packages aapt and android-framework-res):
#   link-resources.sh <build.dir> <basedir>
# - the app: <basedir>/src/main/AndroidManifest.xml and <basedir>/src/main/res (first, so that it
#   wins); then the res of each AAR that tools/unpack-aars.sh left in <build.dir>/aar/<name>/.
# - writes R.java for the app and, with --extra-packages, for each AAR with resources (package from
#   its manifest) and each package whose R the sources import (com.payu.ui.R, ...) into
#   <build.dir>/generated-sources/r; the resource package to <build.dir>/resources.ap_; and
#   <build.dir>/test-classes/com/android/tools/test_config.properties, which names both for
#   Robolectric.
# aapt1 and the framework it links against (API 29) predate some of what recent AARs use, so each
# AAR's res is copied to <build.dir>/aar-res/<name>/ and mended there (see filter below).
# LINK_MANIFEST and LINK_RES (app res folders, ':'-separated) override the app's inputs.
set -euo pipefail
build=$(realpath -m "$1"); base=$(realpath "$2")
manifest=$(realpath "${LINK_MANIFEST:-$base/src/main/AndroidManifest.xml}")
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
out=$build/generated-sources/r
apk=$build/resources.ap_
mkdir -p "$build/aar-res"

# the framework's attribute names and API level, for the filter
aapt dump resources "$framework" 2>/dev/null \
  | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' > "$build/aar-res/framework-attrs.txt"
api=$(aapt dump badging "$framework" 2>/dev/null | sed -n "s/^sdkVersion:'\([0-9]*\)'.*/\1/p")

# Filter: copies one AAR's res and rewrites what aapt1 rejects into what it reads:
# - folders for a newer API than the framework's (-v30 and up) are left out;
# - <macro> is inlined where @macro/ names it, then dropped;
# - <id name=".."/> becomes <item type="id" name=".."/>;
# - <dimen> with a fraction (30%) becomes <item type="dimen" format="fraction">;
# - a <string> with several non-positional substitutions (%s ... %s) gets formatted="false";
# - "@id/x" outside values becomes "@+id/x" (aapt1 wants the id made before its first use);
# - a framework attribute declared with a format in a declare-styleable loses the format;
# - a framework attribute newer than the framework (android:lStar, ...): set in an xml file or a
#   style, it is dropped; in a declare-styleable it becomes the local attribute android_<name>, so
#   that the library's field <Styleable>_android_<name> exists (it reads as unset).
filter() {
python3 - "$build/aar-res/framework-attrs.txt" "$api" "$1" "$2" <<'PY'
import os, re, shutil, sys
fwfile, fwapi, src, dst = sys.argv[1], int(sys.argv[2]), sys.argv[3], sys.argv[4]
fw = set(open(fwfile).read().split())
shutil.rmtree(dst, ignore_errors=True)
shutil.copytree(src, dst)
for d in os.listdir(dst):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) > fwapi:
        shutil.rmtree(os.path.join(dst, d))
texts = {}
for dp, dn, fn in os.walk(dst):
    for f in fn:
        if f.endswith('.xml'):
            p = os.path.join(dp, f)
            texts[p] = open(p, encoding='utf-8').read()
macro = re.compile(r'[ \t]*<macro\s+name="([^"]+)"\s*>(.*?)</macro>[ \t]*\n?', re.S)
macros = {}
for p, s in texts.items():
    if '<macro' in s:
        macros.update((n, v.strip()) for n, v in macro.findall(s))
        texts[p] = macro.sub('', s)
def newer(name):
    return name not in fw
def styleable_attr(m):
    t = m.group(0)
    n = re.search(r'name="android:(\w+)"', t).group(1)
    if newer(n):
        return ('<attr name="android_%s" format="string|reference|float|integer|boolean|color|'
                'dimension|fraction"/>' % n)
    return re.sub(r'\s+format="[^"]*"', '', t)
for p, s in texts.items():
    o = s
    if '@macro/' in s:
        s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
    if os.path.basename(os.path.dirname(p)).startswith('values'):
        s = re.sub(r'<id(\s)', r'<item type="id"\1', s).replace('</id>', '</item>')
        s = re.sub(r'<dimen name="([^"]+)">([-\d.]+%p?)</dimen>',
                   r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        s = re.sub(r'<attr\b[^>]*name="android:\w+"[^>]*/>', styleable_attr, s)
        s = re.sub(r'<string (name="[^"]+")>([^<]*%[sd][^<]*%[sd][^<]*)</string>',
                   lambda m: m.group(0) if re.search(r'%\d\$', m.group(2)) else
                   '<string %s formatted="false">%s</string>' % m.groups(), s)
        s = re.sub(r'[ \t]*<item\s+name="android:(\w+)"[^>]*>[^<]*</item>[ \t]*\n?',
                   lambda m: '' if newer(m.group(1)) else m.group(0), s)
    else:
        s = s.replace('"@id/', '"@+id/')
    s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if newer(m.group(1)) else m.group(0), s)
    if s != o:
        open(p, 'w', encoding='utf-8').write(s)
PY
}

# the app's res first; then the AARs', those with the longest R.txt first (an AAR's R.txt lists its
# dependencies' symbols too, so a library comes before the libraries it overrides)
sources=()
IFS=: read -r -a appres <<< "${LINK_RES:-$base/src/main/res}"
for d in "${appres[@]}"; do [ -d "$d" ] && sources+=(-S "$(realpath "$d")"); done
packages=()
for dir in $(for d in "$build"/aar/*/; do [ -d "$d" ] && echo "$(cat "$d/R.txt" 2>/dev/null | wc -l) $d"; done \
             | sort -k1,1nr -k2 | cut -d' ' -f2-); do
  name=$(basename "$dir")
  if [ -d "$dir/res" ]; then
    stamp=$build/aar-res/$name.stamp
    if [ ! -e "$stamp" ] || [ "$dir" -nt "$stamp" ] || [ "$0" -nt "$stamp" ]; then
      filter "$dir/res" "$build/aar-res/$name"
      touch "$stamp"
    fi
    sources+=(-S "$build/aar-res/$name")
  fi
  # an AAR whose classes use an R of their own: one with symbols in R.txt
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# the R classes that the sources in the build import (import x.y.R; import x.y.R$string; x.y.R.id.z)
src=$build/listed-src; [ -d "$src" ] || src=$base/src/main/java
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
while read -r p; do packages+=("$p"); done < <(
  grep -rhoE '^import [a-z][A-Za-z0-9_.]*\.R(\$[a-z]+)?;?$|\b[a-z][A-Za-z0-9_]*(\.[a-z][A-Za-z0-9_]*)+\.R\.[a-z]+\.' \
      --include='*.java' --include='*.kt' "$src" "$base/stubs/java" 2>/dev/null \
    | sed -E 's/^import //; s/\.R(\$[a-z]+)?;?$//; s/\.R\.[a-z]+\.$//' | sort -u)
extra=$(printf '%s\n' "${packages[@]}" | grep -vxE "android|$app|" | sort -u | paste -sd: -)

rm -rf "$out"; mkdir -p "$out"
# the app's assets (src/main/assets), when it has any
assets=$base/src/main/assets; [ -d "$assets" ] || assets=
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$manifest" -I "$framework" "${sources[@]}" ${assets:+-A "$assets"} \
  ${extra:+--extra-packages "$extra"} \
  -J "$out" -F "$apk"

# R.java without its javadoc: a fifth of the size for kotlinc and javac to read
find "$out" -name R.java -exec python3 -c '
import re, sys
for p in sys.argv[1:]:
    s = open(p).read()
    open(p, "w").write(re.sub(r"[ \t]*/\*.*?\*/\n?", "", s, flags=re.S))
' {} +

props=$build/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$props")"
cat > "$props" <<EOF
android_resource_apk=$apk
android_merged_manifest=$manifest
android_custom_package=$app
EOF
