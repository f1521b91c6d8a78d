#!/usr/bin/env bash
# Runs in generate-sources: unpacks the AARs that copy-dependencies put under target/aars onto the
# class path (test-only ones onto the test class path), then runs aapt over the app's resources and
# every AAR's, which writes R for the app and each library package and the resource package that
# Robolectric reads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes"
res=()
packages=
for aar in $(find "$T/aars" -name '*.aar' | sort); do
    name=$(basename "$aar" .aar)
    # One folder per groupId and artifact: two artifacts may share a file name.
    dir="$T/aar/$(dirname "${aar#$T/aars/}" | tr / .)"
    unzip -qo "$aar" -d "$dir"
    dest="$T/classes"
    case "$name" in monitor-*|espresso-idling-resource-*) dest="$T/test-classes" ;; esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
    done
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$package" ]; then packages="${packages:+$packages:}$package"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$packages"
