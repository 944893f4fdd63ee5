#!/usr/bin/env python3
"""Writes res/values/public.xml: every resource that res/ defines gets the id that the app's
R.java already holds, so that aapt links it under the same number.

Usage: public_ids.py <R.java> <res dir>
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

r_java, res_dir = sys.argv[1], sys.argv[2]

ids = {}  # (type, field) -> id
kind = None
for line in open(r_java, encoding="utf-8"):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        kind = m.group(1)
        continue
    m = re.match(r"\s*public static final int (\w+) = (-?\d+);", line)
    if m and kind != "styleable":
        ids[(kind, m.group(1))] = int(m.group(2)) & 0xffffffff

VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style",
              "integer": "integer", "bool": "bool", "array": "array", "string-array": "array",
              "integer-array": "array", "plurals": "plurals", "attr": "attr"}

defined = set()
for folder in sorted(os.listdir(res_dir)):
    path = os.path.join(res_dir, folder)
    base = folder.split("-")[0]
    for name in sorted(os.listdir(path)):
        if base != "values":
            defined.add((base, name.split(".")[0]))
            continue
        if name == "public.xml":
            continue
        for el in ET.parse(os.path.join(path, name)).getroot().iter():
            res_name = el.get("name")
            if res_name is None or res_name.startswith("android:"):
                continue
            if el.tag == "item" and el.get("type"):
                defined.add((el.get("type"), res_name))
            elif el.tag in VALUE_TAGS:
                defined.add((VALUE_TAGS[el.tag], res_name))

lines = ['<?xml version="1.0" encoding="utf-8"?>',
         "<!-- Written by tools/public_ids.py from R.java at each build: do not edit. -->",
         "<resources>"]
for kind, name in sorted(defined):
    key = (kind, name.replace(".", "_"))
    if key in ids:
        lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, ids[key]))
lines.append("</resources>")

out = os.path.join(res_dir, "values", "public.xml")
text = "\n".join(lines) + "\n"
if not os.path.exists(out) or open(out, encoding="utf-8").read() != text:
    tmp = out + ".%d.tmp" % os.getpid()
    with open(tmp, "w", encoding="utf-8") as f:
        f.write(text)
    os.replace(tmp, out)
