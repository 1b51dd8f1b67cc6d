#!/usr/bin/env bash
# Unpacks the AAR and apklib dependencies and makes R and the resources apk with Debian's aapt.
# $1: folder the dependency plugin copied the archives to; $2: the build folder.
set -e
libs=$1; target=$2; base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/classes" "$target/generated-sources/aapt"
res=()
for f in "$libs"/*.aar "$libs"/*.apklib; do
    [ -e "$f" ] || continue
    d="${f%.*}"
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -q -o "$f" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$target/classes" -x 'META-INF/*' || true
        for j in "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$target/classes" -x 'META-INF/*' || true; done
    fi
    [ -d "$d/res" ] && res+=(-S "$d/res")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
    --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:android.support.compat:android.support.mediacompat:android.support.coordinatorlayout:com.handmark.pulltorefresh.library:in.srain.cube.views.ptr:in.srain.cube:se.emilsjolander.stickylistheaders \
    -J "$target/generated-sources/aapt" -F "$target/resources.ap_"
