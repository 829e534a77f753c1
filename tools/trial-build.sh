#!/usr/bin/env bash
# Trial build: compiles the whole of src/main/java (not only the listed files) without failing,
# and writes the errors per folder and every unresolved name with the files that use it to
# target/trial/report.txt (totals and the per-folder table also go to stdout).
#   1. Maven, build folder target/trial, list tools/trial-all.txt (every .kt and .java; TRIAL_EXCLUDE may
#      name a file of patterns to leave out, such as the library sections of build-lists/excluded.txt):
#      unpacks the AARs, makes R, runs kotlinc over all .kt files (with the .java beside them).
#   2. javac over all .java files, since Maven's javac does not run after kotlinc fails.
# Runs for several minutes; kotlinc runs inside Maven (no daemon) with MAVEN_OPTS, -Xmx12g by default.
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$root/target/trial
cd "$root"
mkdir -p "$out"
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx12g}"
mvnargs=(-B -Dbuild.dir="$out" -Dsources.include="$root/tools/trial-all.txt"
         -Dsources.exclude="${TRIAL_EXCLUDE:-/dev/null}"
         -Dkotlin.compiler.daemon=false)

echo "trial build: Maven (Kotlin) ... log in $out/mvn.log"
mvn "${mvnargs[@]}" compile > "$out/mvn.log" 2>&1
echo "Maven exit code: $?" >> "$out/mvn.log"

echo "trial build: javac over all .java files ... log in $out/javac.log"
mvn "${mvnargs[@]}" -q dependency:build-classpath -Dmdep.outputFile="$out/classpath.txt" \
  > "$out/classpath.log" 2>&1 || { cat "$out/classpath.log"; exit 1; }
find "$out/listed-src" stubs/java "$out/generated-sources/r" "$out/generated-sources/bindings" -name '*.java' 2>/dev/null \
  | sort > "$out/java-files.txt"
rm -rf "$out/javac-classes"; mkdir -p "$out/javac-classes"
javac -J-Xmx4g -encoding UTF-8 --release 17 -proc:none -nowarn -Xmaxerrs 1000000 \
  -cp "$out/classes:$(cat "$out/classpath.txt")" -d "$out/javac-classes" \
  @"$out/java-files.txt" > "$out/javac.log" 2>&1
echo "javac exit code: $?" >> "$out/javac.log"

python3 tools/trial-report.py "$out" "$root/src/main/java" "$out/report.txt"
