#!/usr/bin/env bash
# Build step run by Maven before compiling: unpacks the aar libraries that Maven copied to
# target/aars and target/test-aars, puts their classes on the class paths (target/classes and
# target/test-classes) and has aapt generate the R class of every package and the resource
# package (target/app.ap_) that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/target"
res=()
packages=lanrotia.example.ducthang.contact
for kind in aars test-aars; do
    out=classes
    [ "$kind" = test-aars ] && out=test-classes
    mkdir -p "$out"
    for aar in "$kind"/*.aar; do
        dir=unpacked/$(basename "$aar" .aar)
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
        if [ "$kind" = aars ] && [ -d "$dir/res" ]; then
            res+=(-S "$dir/res")
            packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        fi
    done
done
rm -rf classes/META-INF test-classes/META-INF
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -J generated-sources/r \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$packages" -F app.ap_
