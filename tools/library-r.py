"""Writes R.java for each library package from its AAR's R.txt, with the app's final ids (aapt's R.txt)."""
import os, re, sys

app_txt, aar_dir, out_dir = sys.argv[1:4]
app = {}
for line in open(app_txt):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    app[(typ, name)] = (kind, value)

done = set()
for lib in sorted(os.listdir(aar_dir)):
    d = os.path.join(aar_dir, lib)
    manifest, rtxt = os.path.join(d, 'AndroidManifest.xml'), os.path.join(d, 'R.txt')
    if not os.path.exists(manifest) or not os.path.exists(rtxt):
        continue
    pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if pkg in done or pkg == 'com.pelrilix.sscenglish':
        continue
    done.add(pkg)
    types = {}
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in app:
            types.setdefault(parts[1], []).append(parts[2])
    path = os.path.join(out_dir, *pkg.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ, names in sorted(types.items()):
            f.write('  public static final class %s {\n' % typ)
            for name in names:
                kind, value = app[(typ, name)]
                if kind == 'int[]':
                    f.write('    public static final int[] %s = %s;\n' % (name, value))
                else:
                    f.write('    public static final int %s = %s;\n' % (name, value))
            f.write('  }\n')
        f.write('}\n')
