#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, then makes R.java and the resource package with aapt.
# Run by Maven (exec-maven-plugin, generate-sources) from the project's root: build/res.sh <framework-res.apk>
set -euo pipefail
fw=${1:-/usr/share/android-framework-res/framework-res.apk}
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
mkdir -p "$t/aar/classes" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/aar/x"

res_args=()
pkgs=com.syriren
for aar in "$t"/aar/main/*.aar; do
  d=$t/aar/x/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/aar/classes"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    pkgs=$pkgs:$pkg
  fi
done
for aar in "$t"/aar/test/*.aar; do
  [ -e "$aar" ] || continue
  d=$t/aar/x/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/aar/test-classes"
  fi
done
cp -r "$t/aar/classes/." "$t/classes/"
[ -d "$t/aar/test-classes" ] && cp -r "$t/aar/test-classes/." "$t/test-classes/"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "${R_OUT:-$t/generated-sources/r}" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" -A "$root/src/main/assets" \
  -I "$fw" --extra-packages "$pkgs" -0 mp3 -F "${AP_OUT:-$t/resources.ap_}"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.enterprise
PROPS
