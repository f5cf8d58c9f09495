#!/bin/bash
# Unpacks the .aar libraries that maven-dependency-plugin copied to target/aars,
# puts their classes where javac and surefire see them, runs Debian's aapt over the
# app's and the libraries' resources (R.java and target/resources.ap_) and writes
# the test_config.properties through which Robolectric finds those resources.
set -e
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
res=(-S "$base/src/main/res")
packages=()
for kind in main test; do
    out=$target/classes
    [ $kind = test ] && out=$target/test-classes
    mkdir -p "$out"
    for aar in "$target/aars/$kind"/*.aar; do
        dir=$target/aars/unpacked/$(basename "$aar" .aar)
        if [ ! -f "$dir/.done" ]; then
            rm -rf "$dir" && mkdir -p "$dir"
            (cd "$dir" && jar xf "$aar")
            for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
                [ -f "$jar" ] && (cd "$out" && jar xf "$jar")
            done
            touch "$dir/.done"
        fi
        if [ $kind = main ]; then
            [ -d "$dir/res" ] && res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
config=$target/generated-test-config/com/android/tools
mkdir -p "$config"
printf 'android_resource_apk=%s\nandroid_custom_package=com.gartenix.anaesthesia\n' \
    "$target/resources.ap_" > "$config/test_config.properties"
