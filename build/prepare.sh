#!/usr/bin/env bash
# Unpacks the resolved AARs (classes onto the class path, res/ for aapt), puts jQuery into the
# assets and has Debian's aapt generate R and the resources apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/assets $T/generated-sources/r
res_args=(-S src/main/res)
packages=com.priraren.common
for aar in $T/aar/*.aar; do
    dir=${aar%.aar}
    if [ ! -f "$dir.done" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            # an empty classes.jar (Bugly keeps its code in libs/) is a zip with no entries
            if [ -f "$jar" ] && [ "$(stat -c %s "$jar")" -gt 22 ]; then
                unzip -q -o "$jar" -d $T/classes -x 'META-INF/*'
            fi
        done
        touch "$dir.done"
    fi
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    fi
done
rm -rf $T/assets && mkdir -p $T/assets
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
unzip -q -p $T/webjars/jquery-3.2.1.jar META-INF/resources/webjars/jquery/3.2.1/jquery.min.js \
    > $T/assets/jquery-3.2.1.min.js
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    "${res_args[@]}" -A $T/assets -J $T/generated-sources/r -F $T/resources.ap_ \
    --extra-packages "$packages"
