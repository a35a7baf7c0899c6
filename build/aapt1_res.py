"""Brings a copy of a library's res/ folder to what Debian's aapt (API 29) reads:
drops android:lStar (API 31), writes <id>, <macro> and a fraction <dimen> in the older syntax, keeps one entry of an
attribute that a declare-styleable lists twice and no format on the framework's own attributes, and
lets a layout name an id before the view that defines it."""
import re, sys
from pathlib import Path

res = Path(sys.argv[1])
files = list(res.rglob("*.xml"))
macros = {}
for f in files:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text()):
        macros[name] = value.strip()

def styleable(match):
    seen, out = set(), []
    for line in match.group(0).split("\n"):
        attr = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if attr and attr.group(1) in seen:
            continue
        if attr:
            seen.add(attr.group(1))
        out.append(line)
    return "\n".join(out)

for f in files:
    text = f.read_text()
    new = re.sub(r'\s*android:lStar="[^"]*"', "", text)
    new = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", new)
    new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
    new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
    new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    if f.parent.name.startswith("layout"):
        new = new.replace('="@id/', '="@+id/')
    new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, new, flags=re.S)
    if new != text:
        f.write_text(new)
