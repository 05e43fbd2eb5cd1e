#!/usr/bin/env bash
# Android resources without Gradle: unpacks the aar dependencies (classes for kotlinc, javac and
# the tests; res/ for aapt) and runs Debian's aapt, which writes R.java for the app and for every
# library package that has resources, and the resource APK that Robolectric reads.
# Usage: android-res.sh <project dir> <build dir>
set -euo pipefail
base=$1
out=$2
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$out/aars" "$out/classes" "$out/test-classes" "$out/generated-sources/r" "$out/android"
for kind in main test; do
  classes=$out/aar-classes-$kind
  mkdir -p "$classes"
  for aar in "$out"/aar-$kind/*.aar; do
    [ -e "$aar" ] || continue
    dir=$out/aars/$(basename "$aar" .aar)
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"
      unzip -qo "$aar" -d "$dir"
      # aapt v1 refuses format= on the framework's own attributes in declare-styleables.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} + 2>/dev/null || true
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] || continue
      # unzip exits 11 when nothing matches; that is fine here.
      unzip -qo "$jar" -d "$classes" || [ $? -eq 11 ]
    done
  done
  dest=$out/classes
  [ "$kind" = test ] && dest=$out/test-classes
  cp -r "$classes"/. "$dest"/
done

# Resource dirs: the app's first (the first one wins), material next, androidx.core last.
res=(-S "$base/src/main/res")
packages=()
ordered=$(ls -d "$out"/aars/*/ | sed 's:/$::' | awk '{p=2} /material/{p=1} /androidx.core.core-[0-9]/{p=3} {print p" "$0}' | sort -k1,1n -k2 | cut -d' ' -f2-)
for dir in $ordered; do
  case "$dir" in *androidx.test*|*espresso*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res[@]}" "${assets[@]}" \
  -J "$out/generated-sources/r" --extra-packages "$extra" -F "$out/android/resources.ap_" \
  2>&1 | tee "$out/android/aapt.log"
status=${PIPESTATUS[0]}
if grep -q "unable to find attribute" "$out/android/aapt.log"; then
  echo "aapt: an attribute is missing from the framework resources" >&2
  exit 1
fi
exit "$status"
