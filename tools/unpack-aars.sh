#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to $1/aar-files (one file per artifact, version stripped):
# its res, manifest and R.txt to $1/aar/<artifact>/, and the classes of its classes.jar and
# libs/*.jar into the output folder $2, which is on every class path of the build.
set -euo pipefail
build=$1; classes=$2
mkdir -p "$build/aar" "$classes"
for dir in "$build"/aar/*/; do  # an AAR no longer in the build
  [ -e "$dir" ] && [ ! -e "$build/aar-files/$(basename "$dir").aar" ] && rm -rf "$dir"
done
for aar in "$build"/aar-files/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$build/aar/$name"
  if [ ! -e "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] || continue
      # 11: nothing left to extract (a jar of META-INF only); 1: an empty jar
      unzip -qqo "$jar" -d "$classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 'module-info.class' \
        || { rc=$?; [ $rc -eq 11 ] || [ $rc -eq 1 ]; }
    done
    touch "$dir/.unpacked"
  fi
done
