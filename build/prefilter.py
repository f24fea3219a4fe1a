#!/usr/bin/env python3
"""Static pre-filter for fixpoint.py: drops candidate files whose imports cannot resolve against the class path
(jars + target/classes + stubs/) and the other candidates' declarations; iterates to a fixed point."""
import os, re, subprocess, zipfile

DECL = re.compile(r'^(?:(?:public|internal|private|protected|abstract|open|final|data|sealed|enum|annotation|inline|value|inner|expect|actual|const|lateinit|static|strictfp|@\w+(?:\([^)]*\))?)\s+)*(?:fun\s+interface|class|interface|object|typealias|fun|val|var|@interface|enum)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?`?(\w+)`?', re.M)
PKG = re.compile(r'^\s*package\s+([\w.]+)', re.M)
IMP = re.compile(r'^\s*import\s+(?:static\s+)?([\w.`]+(?:\.\*)?)(?:\s+as\s+\w+)?\s*;?\s*$', re.M)


def jar_index(d):
    classes, pkgs = set(), set()
    cpf = os.path.join(d, 'target', 'cp.txt')
    subprocess.run(['mvn', '-B', '-q', '-o', 'generate-sources'], cwd=d, capture_output=True)
    subprocess.run(['mvn', '-q', '-o', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpf], cwd=d,
                   capture_output=True)
    entries = open(cpf).read().strip().split(':') if os.path.exists(cpf) else []
    names = []
    for e in entries:
        if e.endswith('.jar') and os.path.exists(e):
            try:
                names += zipfile.ZipFile(e).namelist()
            except zipfile.BadZipFile:
                pass
    root = os.path.join(d, 'target', 'classes')
    for dp, _, fs in os.walk(root):
        for f in fs:
            names.append(os.path.relpath(os.path.join(dp, f), root))
    for n in names:
        if n.endswith('.class'):
            fq = n[:-6].replace('/', '.').replace('$', '.')
            classes.add(fq)
            p = fq.rsplit('.', 1)[0] if '.' in fq else ''
            while p:
                pkgs.add(p); p = p.rsplit('.', 1)[0] if '.' in p else ''
    # R classes: generated sources
    gen = os.path.join(d, 'target', 'generated-sources', 'r')
    for dp, _, fs in os.walk(gen):
        for f in fs:
            if f == 'R.java':
                pk = os.path.relpath(dp, gen).replace('/', '.')
                classes.add(pk + '.R'); pkgs.add(pk)
                for sub in ('id', 'layout', 'string', 'color', 'drawable', 'style', 'dimen', 'menu', 'navigation', 'anim', 'array', 'attr', 'styleable', 'xml', 'raw', 'font', 'plurals', 'bool', 'integer', 'mipmap', 'animator', 'interpolator', 'transition'):
                    classes.add(pk + '.R.' + sub)
    return classes, pkgs


def source_info(path):
    try:
        txt = open(path, encoding='utf-8', errors='replace').read()
    except OSError:
        return None
    m = PKG.search(txt)
    pkg = m.group(1) if m else ''
    decls = set(DECL.findall(txt))
    base = os.path.basename(path).split('.')[0]
    decls.add(base)
    imps = [i.replace('`', '') for i in IMP.findall(txt)]
    return pkg, decls, imps


def prefilter(d, cand, log=print):
    classes, pkgs = jar_index(d)
    layouts = set()
    resdir = os.path.join(d, 'src', 'main', 'res')
    for dp, _, fs in os.walk(resdir):
        if os.path.basename(dp).startswith('layout'):
            layouts |= {f[:-4] for f in fs if f.endswith('.xml')}
    src = os.path.join(d, 'src', 'main', 'java')
    info = {}
    files = set(cand)
    # also every non-candidate that is compiled (not excluded) declares symbols
    for dp, _, fs in os.walk(src):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                rel = os.path.relpath(os.path.join(dp, f), src)
                info[rel] = source_info(os.path.join(dp, f))
    stubs = os.path.join(d, 'stubs')
    stub_syms = set(); stub_pkgs = set()
    for dp, _, fs in os.walk(stubs):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                si = source_info(os.path.join(dp, f))
                if si:
                    stub_syms |= {si[0] + '.' + x for x in si[1]}
                    p = si[0]
                    while p:
                        stub_pkgs.add(p); p = p.rsplit('.', 1)[0] if '.' in p else ''
    excluded_all = set(l.strip() for l in open(os.path.join(d, 'build/excluded-sources.txt')) if l.strip())
    live = (set(info) - excluded_all) | files
    while True:
        syms, spk = set(stub_syms), set(stub_pkgs)
        for f in live:
            si = info.get(f)
            if not si: continue
            syms |= {si[0] + '.' + x for x in si[1]}
            p = si[0]
            while p:
                spk.add(p); p = p.rsplit('.', 1)[0] if '.' in p else ''
        allc = classes | syms; allp = pkgs | spk

        def ok(imp):
            if imp.startswith('kotlinx.android.synthetic.'):
                parts = imp.split('.')
                return len(parts) > 4 and parts[4] in layouts
            if imp.endswith('.*'):
                q = imp[:-2]
                return q in allp or q in allc
            if imp in allc: return True
            parts = imp.split('.')
            for i in range(len(parts) - 1, 0, -1):
                pre = '.'.join(parts[:i])
                if pre in allc: return True
            pre = '.'.join(parts[:-1])
            if pre in pkgs and parts[-1][:1].islower():
                return True  # library top-level function/property
            if pre.startswith(('kotlin', 'java', 'android', 'javax', 'org.w3c', 'org.xml', 'org.json', 'dalvik')) and pre in pkgs:
                return True
            return False
        bad = set()
        for f in files & live:
            si = info.get(f)
            if not si: continue
            if any(not ok(i) for i in si[2]):
                bad.add(f)
        if not bad: break
        live -= bad; files -= bad
    log('prefilter: %d of %d candidates have resolvable imports' % (len(files), len(cand)))
    return files
