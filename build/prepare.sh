#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs' classes into target/classes,
# compiles the app's and the libraries' resources with Debian's aapt (v1) into target/app.ap_
# for Robolectric, writes the libraries' R classes, and copies the app's sources for kapt.
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")" && pwd)
P=$(dirname "$B")
FW=/usr/share/android-framework-res/framework-res.apk

if [ ! -f "$T/aar-res.done" ]; then
  rm -rf "$T/aar-res"
  mkdir -p "$T/classes" "$T/aar-res"
  for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    d="$T/aar-res/$name"
    mkdir -p "$d"
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 'module-info.class' -d "$T/classes"
    done
    rm -rf "$d/classes.jar" "$d/libs"
  done
  python3 "$B/filter_res.py" "$T/aar-res"
  touch "$T/aar-res.done"
fi

# android:lStar (API 31) is not in the API 29 framework: a one-attribute "android" package adds it
mkdir -p "$T/lstar/res/values"
cat > "$T/lstar/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$T/lstar/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$T/lstar/AndroidManifest.xml" -S "$T/lstar/res" -I "$FW" -F "$T/lstar.apk"

# the manifest with its build placeholders filled, as the Android build's manifest merger does
sed 's/\${applicationId}/com.talrevio.tech.voicechanger/g' "$P/src/main/AndroidManifest.xml" > "$T/AndroidManifest.xml"

resdirs=(-S "$P/src/main/res")
pkgs=()
for d in "$T"/aar-res/*/; do
  [ -d "$d/res" ] || continue
  resdirs+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf "$T/r-gen"; mkdir -p "$T/r-gen"
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$T/AndroidManifest.xml" -I "$FW" -I "$T/lstar.apk" "${resdirs[@]}" \
  -A "$P/src/main/assets" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/r-gen" -F "$T/app.ap_"
# the committed R.java stays the app's R class
rm -rf "$T/r-gen/com/talrevio"

rm -rf "$T/app-src"; mkdir -p "$T/app-src"
cp -r "$T/r-gen/." "$T/app-src/"
(cd "$P/src/main/java" && find . -type f ! -name '*_GeneratedInjector.java' -exec cp --parents {} "$T/app-src/" \;)
