#!/usr/bin/env bash
# Resources step of the Maven build (run by maven-antrun-plugin in generate-sources).
# Maven copies each aar into target/aars/; this script
#  - unpacks each into target/aar/<library>/ and unzips each library's classes.jar into target/classes, so javac, kotlinc and the tests see them;
#  - compiles src/main/res with every library's res/ through Debian's aapt into the R classes of the
#    app and of the libraries (target/generated-sources/r) and the resource apk that Robolectric loads.
# Debian's aapt knows the API 29 framework and the older resource syntax only, so the copies of the
# libraries' resources are brought to it (values-v30 and later dropped; build/aapt1_res.py).
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
target=$top/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/aar-res"
res_args=(-S "$top/src/main/res")
packages=()
for file in "$target"/aars/*.aar; do
    name=$(basename "$file" .aar)
    aar=$target/aar/$name
    rm -rf "$aar" && mkdir -p "$aar"
    unzip -qo "$file" classes.jar AndroidManifest.xml 'res/*' -d "$aar" >/dev/null 2>&1 || true
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
    [ -f "$aar/AndroidManifest.xml" ] || continue
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
    [ -d "$aar/res" ] || continue
    copy=$target/aar-res/$name
    rm -rf "$copy"
    cp -r "$aar/res" "$copy"
    find "$copy" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)$' -exec rm -rf {} +
    python3 "$top/build/aapt1_res.py" "$copy"
    res_args+=(-S "$copy")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$top/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
    --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
# androidx.core reads android:lStar of a colour state list under its own lStar index
find "$target/generated-sources/r" -name R.java -exec sed -i -E \
    's/^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' {} +
mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.garnorio.notepad
PROPS
