#!/bin/bash
# Runs in Maven's generate-sources phase, after the AARs are copied to target/aars. Maven puts no
# AAR on a class path, so this unpacks their classes into target/classes, then has Debian's aapt
# make R.java (for the app and the support libraries) and target/resources.ap_, which Robolectric
# reads through com/android/tools/test_config.properties.
set -e
cd "$(dirname "$0")/.."
T=$PWD/target
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=() pkgs=()
# A library's res goes before the res of the libraries it depends on.
for a in $(ls "$T"/aars/*design-*.aar "$T"/aars/*appcompat-*.aar; ls "$T"/aars/*.aar | grep -v -e design- -e appcompat-); do
    d=$T/aar/$(basename "$a" .aar)
    rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$a")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && (cd "$T/classes" && jar xf "$j")
    done
    if [ -n "$(find "$d/res" -type f 2>/dev/null)" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
    fi
done
rm -rf "$T/classes/META-INF"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets \
    -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.telratec.nagesh
PROPS
