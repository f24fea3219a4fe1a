#!/usr/bin/env python3
"""Fixpoint: in repo DIR, try to compile every file in build/excluded-sources.txt (or those matching
a prefix given as argv[2:]); drop failing files until the build compiles; write the reduced excludes list.
usage: python3 build/bring-in.py . [prefix ...]   (from the repo root; prefixes as in build/excluded-sources.txt)"""
import re, subprocess, sys, os
d = sys.argv[1]; prefixes = [a for a in sys.argv[2:] if not a.startswith('--')]
exf = os.path.join(d, 'build/excluded-sources.txt')
excl = [l.strip() for l in open(exf) if l.strip()]
cand = set(x for x in excl if not prefixes or any(x.startswith(p) for p in prefixes))
stay = set(excl) - cand
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import prefilter
if '--no-prefilter' not in sys.argv:
    cand = prefilter.prefilter(d, cand)
rx_kt = re.compile(r'^\[ERROR\] (?:e: )?(?:file://)?\S*?/staged-src/(\S+?\.(?:kt|java)):')
rx_sup = re.compile(r'^\s+class (\S+), unresolved supertypes')
def class_file(fqn):
    parts = fqn.split('.')
    for i in range(len(parts), 0, -1):
        base = '/'.join(parts[:i])
        for ext in ('.kt', '.java'):
            if base + ext in cand: return base + ext
    # a Kotlin file may hold the class under another file name: search its package folder
    pkg = '/'.join(x for x in parts if x[:1].islower())
    simple = [x for x in parts if x[:1].isupper()]
    if simple:
        for c in cand:
            if c.startswith(pkg + '/') and c.count('/') == pkg.count('/') + 1:
                try:
                    if re.search(r'\b(class|interface|object)\s+' + simple[0] + r'\b', open(os.path.join(d, 'src/main/java', c)).read()):
                        return c
                except OSError: pass
    return None
rx_kt2 = re.compile(r'^e: file://.*?/staged-src/(\S+?\.(?:kt|java)):\d+')
rx_j = re.compile(r'^\[ERROR\] .*?/staged-src/(\S+?\.java):\[\d+')
it = 0
while True:
    it += 1
    open(exf, 'w').write(''.join(sorted(x + '\n' for x in stay | (set(excl) - cand - stay))))
    # write current excludes: everything not in cand
    open(exf, 'w').write(''.join(sorted(x + '\n' for x in set(excl) - cand)))
    # stale classes of files that are listed again would hide their absence: compile from clean output
    subprocess.run(['rm', '-rf', os.path.join(d, 'target/classes'), os.path.join(d, 'target/kotlin-classes')])
    r = subprocess.run(['mvn', '-B', '-q', '-o', 'compile'], cwd=d, capture_output=True, text=True)
    out = r.stdout + r.stderr
    os.makedirs(os.path.join(d, 'target'), exist_ok=True); open(os.path.join(d, 'target/fixpoint-last.log'), 'w').write(out)
    if r.returncode == 0:
        print('iteration', it, 'OK, compiled', len(cand)); break
    bad = set()
    for line in out.splitlines():
        m = rx_kt.match(line) or rx_kt2.match(line) or rx_j.match(line)
        if m: bad.add(m.group(1)); continue
        m = rx_sup.match(line)
        if m:
            f = class_file(m.group(1))
            if f: bad.add(f)
    bad &= cand
    print('iteration', it, 'candidates', len(cand), 'failing', len(bad), flush=True)
    if not bad:
        print('build fails with no attributable file; see target/fixpoint-last.log'); sys.exit(1)
    cand -= bad
