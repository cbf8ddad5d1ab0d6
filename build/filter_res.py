"""Rewrites newer library resources into the forms Debian's aapt v1 accepts (see README)."""
import os, re, shutil, sys

root = sys.argv[1]

def api_level(qualified):
    m = re.search(r'-v(\d+)$', qualified)
    return int(m.group(1)) if m else 0

macros = {}
for dirpath, _, files in os.walk(root):
    for f in files:
        if f.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
            text = open(os.path.join(dirpath, f), encoding='utf-8').read()
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[name] = value.strip()

for res in [os.path.join(root, d, 'res') for d in os.listdir(root)]:
    if not os.path.isdir(res):
        continue
    for sub in os.listdir(res):
        path = os.path.join(res, sub)
        if api_level(sub) >= 30:
            shutil.rmtree(path)
            continue
        for f in os.listdir(path):
            if not f.endswith('.xml'):
                continue
            file = os.path.join(path, f)
            text = open(file, encoding='utf-8').read()
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
            if sub.startswith('values'):
                new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', new)
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                             r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
                new = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                             lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), new)
            else:
                new = new.replace('@id/', '@+id/')
            if new != text:
                open(file, 'w', encoding='utf-8').write(new)
