#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to $1/aar-files (one file per artifact, version stripped):
# its res, manifest and R.txt to $1/aar/<artifact>/, and the classes of its classes.jar and
# libs/*.jar into the output folder $2, which is on every class path of the build.
set -euo pipefail
build=$1; classes=$2
mkdir -p "$build/aar" "$classes"
for aar in "$build"/aar-files/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$build/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*' 'module-info.class'
    done
    touch "$dir"
  fi
done
