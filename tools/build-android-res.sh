#!/usr/bin/env bash
# Android resource + AAR step for a Maven build (called by exec-maven-plugin in generate-sources).
# usage: build-android-res.sh BASEDIR BUILD_DIR APP_PACKAGE FRAMEWORK_RES_APK
set -euo pipefail
base=$1; out=$2; pkg=$3; fw=$4
aars=$out/aars
gen=$out/generated-sources/r
apkdir=$out/android
cfgdir=$out/generated-test-resources/android/com/android/tools
mkdir -p "$gen" "$apkdir" "$cfgdir" "$out/classes" "$out/test-classes"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found: apt-get install -y android-framework-res" >&2; exit 1; }

# 0. explode each AAR file that maven-dependency-plugin copied (an AAR is a zip: classes.jar, res/, R.txt, AndroidManifest.xml)
for kind in main test; do
  for a in "$aars"/$kind/*.aar; do
    [ -f "$a" ] || continue
    d=${a%.aar}
    if [ ! -f "$d/.done" ] || [ "$a" -nt "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$a"); touch "$d/.done"
    fi
  done
done

# 1. classes of each AAR: main AARs into target/classes, test-only AARs into target/test-classes
unjar() { # jar dest
  local stamp="$2/.aar-$(echo "$1" | md5sum | cut -c1-12)"
  [ -f "$stamp" ] && [ "$stamp" -nt "$1" ] && return 0
  (cd "$2" && jar xf "$1") && rm -rf "$2/META-INF/MANIFEST.MF" && touch "$stamp"
}
for kind in main test; do
  dest=$out/classes; [ $kind = test ] && dest=$out/test-classes
  for j in "$aars"/$kind/*/classes.jar "$aars"/$kind/*/libs/*.jar; do
    [ -f "$j" ] && unjar "$j" "$dest"
  done
done

# 2. resources. AAR res dirs are rewritten for aapt v1 / API 29 first (see tools/AarResPatch.java),
#    then linked: app res first (it wins), every AAR's res as an overlay, one R.java per library package.
known=$out/android/framework-attrs.txt
[ -s "$known" ] || aapt dump resources "$fw" | sed -n 's/.* android:attr\/\([A-Za-z_]*\):.*/\1/p' | sort -u > "$known"
aarres=(); extra=()
for d in "$aars"/main/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then aarres+=("$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$pkg" ] && extra+=("$p")
  fi
done
# the project's own R packages: every package that the sources import an R class from gets the same ids
while read -r p; do [ -n "$p" ] && [ "$p" != "$pkg" ] && extra+=("$p"); done < "$base/tools/r-packages.txt"
extra_csv=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
patched=$out/aars/res-patched
stamp=$patched/.done
missing=0; for r in "${aarres[@]}"; do [ -d "$patched/$(basename "$(dirname "$r")")" ] || missing=1; done
if [ ! -f "$stamp" ] || [ $missing = 1 ] || [ -n "$(find "$aars"/main -name '*.aar' -newer "$stamp")" ] || [ "$base/tools/AarResPatch.java" -nt "$stamp" ]; then
  rm -rf "$patched"; mkdir -p "$patched"
  java "$base/tools/AarResPatch.java" res "$known" "$patched" "${aarres[@]}"
  touch "$stamp"
fi
sargs=(-S "$base/src/main/res")
for r in "${aarres[@]}"; do n=$(basename "$(dirname "$r")"); sargs+=(-S "$patched/$n"); done

rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  "${sargs[@]}" \
  -I "$fw" \
  -J "$gen" \
  --extra-packages "$extra_csv" \
  -F "$apkdir/resources.ap_"
java "$base/tools/AarResPatch.java" rjava "$patched/dropped-styleable-attrs.txt" "$gen"

# 3. tell Robolectric where the manifest and the compiled resources are
cat > "$cfgdir/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$apkdir/resources.ap_
android_custom_package=$pkg
PROPS
echo "android resources: $((${#sargs[@]}/2)) res dirs, $(echo "$extra_csv" | tr ':' '\n' | wc -l) extra packages"
