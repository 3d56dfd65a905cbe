#!/usr/bin/env bash
# Android pre-compile step, run by Maven (exec-maven-plugin, phase generate-sources) in the module dir.
# In:  target/aar/*.aar   every AAR of the build (and their AAR dependencies), copied there by
#                         maven-dependency-plugin:copy-dependencies in phase initialize
# Out: target/classes/    the classes of each AAR (classes.jar + libs/*.jar), so javac and Surefire see them
#      target/generated-sources/r/   R.java of the app package and of every library package
#      target/app.ap_     compiled resources + binary manifest, read by Robolectric (test_config.properties)
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk   # Debian's framework resources (API 29 on Debian 12)
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FW" ]; then
  echo "android-prep: needs aapt, unzip and framework-res: apt-get install -y aapt android-framework-res unzip" >&2
  exit 1
fi
GEN=$T/generated-sources/r
X=$T/aar-x
rm -rf "$GEN" "$X"
mkdir -p "$GEN" "$X" "$T/classes"

res=() pkgs=()
for aar in "$T"/aar/*.aar; do
  d=$X/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt (v1) takes neither <id name=".."/> nor a format= on an android: attr (aapt2 takes both): rewrite
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
    res+=(-S "$d/res")
  fi
  # a library whose R.txt lists symbols reads them from its own R class: generate one for its package
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# com.umeng.umzid: the analytics library's R, whose app_name the web page's album folder reads
pkgs+=(com.umeng.umzid)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)

# androidx.core declares android:lStar (API 31), which API 29's framework-res lacks. A tiny second
# "android" package gives aapt that attr at its real id (android.R.attr.lStar = 0x01010647).
inc=(-I "$FW")
if [ "$(aapt dump resources "$FW" 2>/dev/null | grep -c ' android:attr/lStar:' || true)" = 0 ]; then
  E=$T/android-ext
  mkdir -p "$E/res/values"
  echo '<manifest package="android"/>' > "$E/AndroidManifest.xml"
  cat > "$E/res/values/attrs.xml" <<'EOF'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
  aapt package -f -x -M "$E/AndroidManifest.xml" -S "$E/res" -F "$E/android-ext.apk"
  inc+=(-I "$E/android-ext.apk")
fi

assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
if ! aapt package -f -m --auto-add-overlay \
      -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" "${inc[@]}" \
      --extra-packages "$extra" -J "$GEN" -F "$T/app.ap_" 2> "$T/aapt.log"; then
  cat "$T/aapt.log" >&2
  exit 1
fi
# leave out the harmless "ResourceType W ... entry index ... beyond type entryCount" lines the extension causes
grep -v '^ResourceType W' "$T/aapt.log" >&2 || true
echo "android-prep: classes and res of $(ls "$T"/aar/*.aar | wc -l) AARs, R for $(echo "$extra" | tr : '\n' | wc -l) library packages, resources in $T/app.ap_"
