#!/usr/bin/env bash
# Unpacks the support-library AARs that Maven copied into target/aars and runs Debian's aapt:
# their classes go to target/classes (androidx.test's to target/test-classes), R.java to
# target/generated-sources/r and the linked resources to target/resources.ap_ for Robolectric.
set -euo pipefail
target=$1 framework=$2
base=$(cd "$target/.." && pwd)
cd "$target"
rm -rf aar generated-sources/r && mkdir -p aar generated-sources/r classes test-classes
res=() packages=()
for kind in main test; do
    out=classes; [ "$kind" = test ] && out=test-classes
    for file in aars/$kind/*.aar; do
        [ -e "$file" ] || continue
        name=$(basename "$file" .aar)
        unzip -qo "$file" -d "aar/$name"
        for jar in "aar/$name/classes.jar" aar/"$name"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
        done
        [ "$kind" = main ] || continue
        [ -d "aar/$name/res" ] && res+=(-S "aar/$name/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml" | head -1)")
    done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J generated-sources/r -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res[@]}" --extra-packages "$extra" -I "$framework" -F resources.ap_
