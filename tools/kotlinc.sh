#!/usr/bin/env bash
# Runs the Kotlin 1.7.21 compiler (the embeddable one, which the android-extensions plugin for
# kotlinx.android.synthetic and @Parcelize needs) over the given source roots.
# Usage: kotlinc.sh main|test <build dir> <fail on error: true|false> <root>[,<root>...]
set -euo pipefail
kind=$1
out=$2
failOnError=$3
IFS=, read -ra given <<< "$4"
base=$(pwd)

roots=()
for root in "${given[@]}"; do
  [ -e "$root" ] && roots+=("$root")
done
if [ "$kind" = main ]; then
  cp="$(cat "$out/cp-main.txt"):$out/aar-classes-main"
  dest=$out/classes
  roots+=("$out/generated-sources/r")
else
  # test-parameter-injector (from Robolectric) holds Kotlin 2 metadata that kotlinc 1.7 can't read.
  cp="$(tr ':' '\n' < "$out/cp-test.txt" | grep -v '/test-parameter-injector-' | paste -sd: -)"
  cp="$cp:$out/classes:$out/aar-classes-main:$out/aar-classes-test"
  dest=$out/test-classes
fi
if [ ${#roots[@]} -eq 0 ] || [ -z "$(find "${roots[@]}" -name '*.kt' -print -quit)" ]; then
  echo "kotlinc $kind: no Kotlin sources"
  exit 0
fi
mkdir -p "$dest"
log=$out/kotlinc-$kind.log
set +e
java -Xmx3g -cp "$out/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -jvm-target 1.8 -module-name "telecom-$kind" \
  -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:ignore \
  -Xplugin="$out/kotlinc/kotlin-android-extensions-1.7.21.jar" \
  -P plugin:org.jetbrains.kotlin.android:package=com.k.telecom \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$base/src/main/res" \
  -P plugin:org.jetbrains.kotlin.android:experimental=true \
  -classpath "$cp" -d "$dest" "${roots[@]}" > "$log" 2>&1
status=$?
set -e
grep -A2 ': error:\|^error:' "$log" | head -c 20000 || true
echo "kotlinc $kind: $(grep -c ': error:\|^error:' "$log") errors (full log: $log)"
if [ "$status" -ne 0 ] && [ "$failOnError" = true ]; then
  exit "$status"
fi
exit 0
