#!/usr/bin/env python3
"""Makes the view binding class of each layout, as Android's viewBinding does.

  gen-bindings.py <build.dir> <basedir> <classes dir>

For src/main/res/layout*/name_of_layout.xml it writes
<build.dir>/generated-sources/bindings/app/talvelor/bike/databinding/NameOfLayoutBinding.java: a
public final field for each view with an id (camel-cased, of the view's class; an <include> with an
id gives the included layout's binding), getRoot(), inflate(...) and bind(View). A layout whose
binding class the tree holds (src/main/java/app/talvelor/bike/databinding/) is skipped: that class
is the one built. A layout that sets tools:viewBindingIgnore="true" gets none. A layout whose view
classes are not all in this build (its listed sources, stubs/java, the unpacked AARs in <classes dir>,
android.*) gets none either, so that a build of part of the tree compiles: it comes when they do.
"""
import os, re, shutil, sys
import xml.etree.ElementTree as ET

build, base, classes = sys.argv[1], sys.argv[2], sys.argv[3]
res = os.environ.get('LINK_RES', os.path.join(base, 'src/main/res')).split(':')[0]
held = os.path.join(base, 'src/main/java/app/talvelor/bike/databinding')
out = os.path.join(build, 'generated-sources/bindings/app/talvelor/bike/databinding')
shutil.rmtree(out, ignore_errors=True)
os.makedirs(out)
A = '{http://schemas.android.com/apk/res/android}'
T = '{http://schemas.android.com/tools}'
VIEW_PKG = {'View', 'ViewStub', 'SurfaceView', 'TextureView', 'ViewGroup'}


def camel(name, upper):
    parts = [p for p in re.split(r'[_.]', name) if p]
    s = ''.join(p[:1].upper() + p[1:] for p in parts)
    return s if upper else s[:1].lower() + s[1:]


def binding_name(layout):
    return camel(layout, True) + 'Binding'


def view_class(el):
    tag = el.tag
    if tag == 'view':
        tag = el.get('class')
    if tag == 'fragment':
        return 'android.view.View'
    if '.' in tag:
        return tag.replace('$', '.')
    if tag in VIEW_PKG:
        return 'android.view.' + tag
    if tag == 'WebView':
        return 'android.webkit.WebView'
    return 'android.widget.' + tag


def ident(v):
    m = re.match(r'@\+?id/(.+)', v or '')
    return m.group(1) if m else None


layouts = {}
for d in sorted(os.listdir(res)) if os.path.isdir(res) else []:
    if d == 'layout' or d.startswith('layout-'):
        for f in sorted(os.listdir(os.path.join(res, d))):
            if f.endswith('.xml'):
                layouts.setdefault(f[:-4], os.path.join(res, d, f))


def available(cls):
    if cls.startswith('android.'):
        return True
    top = cls.split('.')
    for n in range(len(top), 0, -1):
        rel = '/'.join(top[:n])
        if any(os.path.exists(os.path.join(d, rel + e)) for d, e in
               ((os.path.join(build, 'listed-src'), '.java'), (os.path.join(build, 'listed-src'), '.kt'),
                (os.path.join(base, 'stubs/java'), '.java'), (os.path.join(base, 'stubs/java'), '.kt'),
                (classes, '.class'))):
            return True
    return False


made, wanted = {}, {}
for layout, path in layouts.items():
    name = binding_name(layout)
    if any(os.path.exists(os.path.join(held, name + e)) for e in ('.java', '.kt')):
        continue
    root = ET.parse(path).getroot()
    if root.get(T + 'viewBindingIgnore') == 'true':
        continue
    merge = root.tag == 'merge'
    root_type = 'android.view.View' if merge else view_class(root)
    fields, seen, names = [], set(), set()

    def walk(el, is_root):
        i = ident(el.get(A + 'id'))
        if i and i not in seen and camel(i, False) not in names:
            seen.add(i)
            names.add(camel(i, False))
            if el.tag == 'include':
                inc = re.sub(r'^@layout/', '', el.get('layout', ''))
                fields.append((camel(i, False), binding_name(inc), i, 'include', is_root))
            else:
                fields.append((camel(i, False), view_class(el), i, 'view', is_root))
        for c in el:
            walk(c, False)

    walk(root, not merge)
    # the root's field is rootView (public, as the callers that build a binding with new read it),
    # rootView_ where a view's id takes that name
    rv = 'rootView_' if 'rootView' in names else 'rootView'
    L = ['// made by tools/gen-bindings.py from res/layout/%s.xml' % layout,
         'package app.talvelor.bike.databinding;', '',
         'import android.view.LayoutInflater;', 'import android.view.View;',
         'import android.view.ViewGroup;', 'import androidx.annotation.NonNull;',
         'import androidx.annotation.Nullable;', 'import androidx.viewbinding.ViewBinding;',
         'import androidx.viewbinding.ViewBindings;', 'import app.talvelor.bike.R;', '',
         'public final class %s implements ViewBinding {' % name,
         '  @NonNull', '  public final %s %s;' % (root_type, rv)]
    for f, t, _, _, _ in fields:
        L += ['  @NonNull', '  public final %s %s;' % (t, f)]
    params = ['@NonNull %s %s' % (root_type, rv)] + ['@NonNull %s %s' % (t, f) for f, t, _, _, _ in fields]
    L += ['', '  public %s(%s) {' % (name, ', '.join(params)), '    this.%s = %s;' % (rv, rv)]
    L += ['    this.%s = %s;' % (f, f) for f, _, _, _, _ in fields]
    L += ['  }', '', '  @Override', '  @NonNull', '  public %s getRoot() {' % root_type,
          '    return %s;' % rv, '  }', '']
    if merge:
        L += ['  @NonNull',
              '  public static %s inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {' % name,
              '    inflater.inflate(R.layout.%s, parent);' % layout,
              '    return bind(parent);', '  }', '']
    else:
        L += ['  @NonNull',
              '  public static %s inflate(@NonNull LayoutInflater inflater) {' % name,
              '    return inflate(inflater, null, false);', '  }', '',
              '  @NonNull',
              '  public static %s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {' % name,
              '    View root = inflater.inflate(R.layout.%s, parent, false);' % layout,
              '    if (attachToParent) {', '      parent.addView(root);', '    }',
              '    return bind(root);', '  }', '']
    L += ['  @NonNull', '  public static %s bind(@NonNull View view_) {' % name]
    args = ['(%s) view_' % root_type]
    for f, t, i, kind, is_root in fields:
        if is_root:
            args.append('(%s) view_' % t)
            continue
        if kind == 'include':
            L += ['    View %sView = ViewBindings.findChildViewById(view_, R.id.%s);' % (f, i),
                  '    if (%sView == null) {' % f,
                  '      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.%s));' % i,
                  '    }',
                  '    %s %s = %s.bind(%sView);' % (t, f, t, f)]
        else:
            L += ['    %s %s = ViewBindings.findChildViewById(view_, R.id.%s);' % (t, f, i),
                  '    if (%s == null) {' % f,
                  '      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.%s));' % i,
                  '    }']
        args.append(f)
    L += ['    return new %s(%s);' % (name, ', '.join(args)), '  }', '}', '']
    made[name] = '\n'.join(L)
    wanted[name] = [t for _, t, _, kind, _ in fields if kind == 'view'] + [root_type]
    wanted[name] += [('binding', t) for _, t, _, kind, _ in fields if kind == 'include']

# leave out each binding whose view classes or included bindings this build lacks
held_built = lambda n: available('app.talvelor.bike.databinding.' + n)
ok = {n for n in made if all(isinstance(t, tuple) or available(t) for t in wanted[n])}
changed = True
while changed:
    changed = False
    for n in sorted(ok):
        inc = [t[1] for t in wanted[n] if isinstance(t, tuple)]
        if any(not (i in ok or (i not in made and held_built(i))) for i in inc):
            ok.discard(n)
            changed = True
for n in sorted(ok):
    with open(os.path.join(out, n + '.java'), 'w', encoding='utf-8') as fh:
        fh.write(made[n])
left = sorted(set(made) - ok)
if left:
    print('gen-bindings: %d bindings wait for view classes not in this build: %s' % (len(left), ' '.join(left)))
