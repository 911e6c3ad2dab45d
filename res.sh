#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven resolved into
# target/aar, puts their classes on the class path, compiles the app's and the libraries' resources
# with Debian's aapt into R and target/resources.ap_, and tells Robolectric where they are.
# Arguments: framework-res.apk, the android-all jar.
set -e
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=(-S src/main/res)
pkgs=""
for aar in "$T"/aar/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    out="$T/aar-x/$(basename "$aar" .aar)"
    rm -rf "$out" && mkdir -p "$out" && unzip -qo "$aar" -d "$out"
    classes="$T/classes"
    [ "$scope" = test ] && classes="$T/test-classes"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    if [ "$scope" != test ] && [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
        res+=(-S "$out/res")
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)"
    fi
done
# The resource package is only read by the tests, so it carries their assets too.
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$1" "${res[@]}" -A src/test/assets \
    --extra-packages "${pkgs#:}" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.softtexsol.photoframe
CONF
echo "org.robolectric\:android-all\:15-robolectric-14663667-2=$2" > "$T/test-classes/robolectric-deps.properties"
