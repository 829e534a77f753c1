#!/usr/bin/env python3
"""Reads the trial build's logs (tools/trial-build.sh) and writes its report.

  trial-report.py <trial build folder> <src/main/java> <report file>

Counts the errors per folder (two levels below app/talvelor/bike, two below com/, else the top
folder) from kotlinc (the Maven log) and from javac (run over every .java file), and lists every
unresolved name with the files that use it. Prints the totals and the per-folder table.
"""
import collections, os, re, sys

out, src, report = sys.argv[1:4]
out = os.path.realpath(out)
listed = os.path.join(out, "listed-src") + "/"
roots = [(listed, ""), (os.path.realpath(src) + "/", ""),
         (os.path.join(os.path.dirname(os.path.dirname(os.path.realpath(src))), "stubs/java/"), "stubs/java/"),
         (os.path.join(out, "generated-sources/r/"), "generated R/")]


def rel(path):
    path = path.replace("file://", "")
    for prefix, shown in roots:
        if path.startswith(prefix):
            return shown + path[len(prefix):]
    return path


def folder(path):
    parts = path.split("/")[:-1]
    if parts[:1] in (["stubs"], ["generated R"]):
        return parts[0] if parts[0] != "stubs" else "stubs/java"
    if parts[:3] == ["app", "talvelor", "bike"]:
        return "/".join(parts[:5])
    if parts[:1] == ["com"]:
        return "/".join(parts[:2])
    if parts[:1] == ["app"]:
        return "/".join(parts[:3])
    return parts[0] if parts else "(top)"


errors = collections.Counter()          # (folder, "kt"|"java") -> count
files_with_errors = set()
names = collections.defaultdict(lambda: [set(), set(), 0])   # name -> [kinds, files, uses]
other = []                              # errors without a file


def unresolved(name, kind, path):
    entry = names[name]
    entry[0].add(kind); entry[1].add(path); entry[2] += 1


# kotlinc, as Maven prints it: "[ERROR] file:///path/File.kt:12:5 Unresolved reference 'Foo'."
# (Maven prints each error twice: as kotlinc reports it and again in the failure summary.)
KT = re.compile(r"^(?:\[ERROR\] )?(?:e: )?file://(/\S+?):(\d+):(\d+) (.*)$")
KT_NOFILE = re.compile(r"^(?:\[ERROR\] )?e: (.*)$")
seen = set()
outcome = ""
with open(os.path.join(out, "mvn.log"), errors="replace") as f:
    for line in f:
        line = line.rstrip("\n")
        if line.startswith("[ERROR] Failed to execute goal") or line.startswith("Maven exit code"):
            outcome += "  " + line[:300] + "\n"
        m = KT.match(line)
        if m and m.group(0) in seen:
            continue
        if m:
            seen.add(m.group(0))
            path, msg = rel(m.group(1)), m.group(4)
            errors[(folder(path), "kt")] += 1
            files_with_errors.add(path)
            u = re.match(r"Unresolved reference:? '?([^'.\s]+)'?", msg)
            if u:
                unresolved(u.group(1), "reference (Kotlin)", path)
            c = re.match(r"Cannot access class '([^']+)'", msg)
            if c:
                unresolved(c.group(1), "class not on the class path (Kotlin)", path)
            c = re.match(r"Cannot access '([^']+)' which is a supertype", msg)
            if c:
                unresolved(c.group(1), "missing supertype (Kotlin)", path)
        elif KT_NOFILE.match(line):
            other.append("kotlinc: " + KT_NOFILE.match(line).group(1))

# javac, run directly: "path:12: error: cannot find symbol" then "  symbol:   class Foo"
JV = re.compile(r"^(/\S.*?\.java):(\d+): error: (.*)$")
current = None
with open(os.path.join(out, "javac.log"), errors="replace") as f:
    for line in f:
        line = line.rstrip("\n")
        m = JV.match(line)
        if m:
            path, msg = rel(m.group(1)), m.group(3)
            errors[(folder(path), "java")] += 1
            files_with_errors.add(path)
            current = path if msg == "cannot find symbol" else None
            p = re.match(r"package (\S+) does not exist", msg)
            if p:
                unresolved(p.group(1), "package (Java)", path)
            continue
        s = re.match(r"^\s+symbol:\s+(\w+) (\S+?)(\(.*\))?$", line)
        if s and current:
            kind, name = s.group(1), s.group(2)
            unresolved(name, kind + " (Java)", current)
            current = None
        elif line.startswith("error: ") or line.startswith("javac: "):
            other.append("javac: " + line)

# files per folder in the whole tree
tree = collections.Counter()
kotlin_classes = set()
for dirpath, _, filenames in os.walk(src):
    for name in filenames:
        if name.endswith((".kt", ".java")):
            tree[folder(rel(os.path.join(os.path.realpath(dirpath), name)))] += 1
            if name.endswith(".kt"):
                kotlin_classes.add(name[:-3])

folders = set(tree) | {f for f, _ in errors}
rows = sorted(((errors[(f, "kt")] + errors[(f, "java")], errors[(f, "kt")], errors[(f, "java")], tree[f], f)
               for f in folders), key=lambda r: (-r[0], r[4]))
kt_total = sum(n for (f, k), n in errors.items() if k == "kt")
java_total = sum(n for (f, k), n in errors.items() if k == "java")

summary = [
    f"files in src/main/java: {sum(tree.values())}   files with errors: {len(files_with_errors)}",
    f"errors: {kt_total + java_total}  (kotlinc {kt_total}, javac {java_total})   "
    f"unresolved names: {len(names)}   errors without a file: {len(other)}",
    "",
    f"{'errors':>7} {'kotlinc':>7} {'javac':>7} {'files':>6}  folder",
]
summary += [f"{t:>7} {k:>7} {j:>7} {n:>6}  {f}" for t, k, j, n, f in rows]

with open(report, "w") as r:
    r.write("Trial build of the whole of src/main/java (tools/trial-build.sh)\n\n"
            "kotlinc compiles every .kt file with the .java files beside it; when Kotlin has errors it\n"
            "stops before javac, so javac is also run over every .java file on its own. In that javac run\n"
            "the classes written in Kotlin are missing, so Java files that use them report them as\n"
            "unresolved (marked 'Kotlin class in the tree' below). Logs: mvn.log, javac.log beside this file.\n\n")
    r.write("Maven's outcome:\n" + outcome + "\n")
    r.write("\n".join(summary) + "\n")
    if other:
        r.write("\nErrors without a file:\n" + "\n".join("  " + o for o in other) + "\n")
    r.write("\nUnresolved names (most used first), with the files that use them:\n")
    for name, (kinds, paths, uses) in sorted(names.items(), key=lambda e: (-e[1][2], e[0])):
        mark = "; Kotlin class in the tree" if name in kotlin_classes else ""
        r.write(f"\n{name}  [{', '.join(sorted(kinds))}{mark}]  {uses} uses in {len(paths)} files\n")
        for p in sorted(paths):
            r.write(f"    {p}\n")

print("\n".join(summary))
print(f"\nreport: {report}")
