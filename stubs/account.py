#!/usr/bin/env python3
"""Stand-in for the app's account server, on this machine.

Form-encoded POSTs, each answered with {"code": 200 or 400, "msg": ...}:
  /sms/send       phone, type      makes a random 6-digit code for the phone; as the SMS gateway
                                   it stands in for, it writes the code to its log
  /user/register  phone, code, pwd the code must be the last one sent to the phone; a phone that
                                   is already registered is refused
  /user/login     phone, pwd
  /user/delete    phone
Accounts are kept in memory, passwords as salted hashes.

    python3 stubs/account.py [--port 18081]
"""
import argparse
import hashlib
import json
import secrets
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

codes = {}
accounts = {}


def digest(salt, pwd):
    return hashlib.sha256((salt + pwd).encode()).hexdigest()


def send_code(f):
    if len(f["phone"]) != 11 or not f["phone"].isdigit():
        return 400, "手机号格式不正确"
    codes[f["phone"]] = "%06d" % secrets.randbelow(1000000)
    print(f"SMS code for {f['phone']}: {codes[f['phone']]}", flush=True)
    return 200, "已发送"


def register(f):
    if f["phone"] in accounts:
        return 400, "该手机号已注册"
    if not f["code"] or codes.get(f["phone"]) != f["code"]:
        return 400, "验证码错误"
    if not f["pwd"]:
        return 400, "请输入密码"
    del codes[f["phone"]]
    salt = secrets.token_hex(8)
    accounts[f["phone"]] = (salt, digest(salt, f["pwd"]))
    return 200, "注册成功"


def login(f):
    account = accounts.get(f["phone"])
    if account is None or digest(account[0], f["pwd"]) != account[1]:
        return 400, "手机号或密码错误"
    return 200, "登录成功"


def delete(f):
    if accounts.pop(f["phone"], None) is None:
        return 400, "账户不存在"
    return 200, "账户已注销"


ROUTES = {"/sms/send": send_code, "/user/register": register, "/user/login": login, "/user/delete": delete}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        route = ROUTES.get(self.path.split("?", 1)[0])
        if route is None:
            status, body = 404, {"code": 404, "msg": "not found"}
        else:
            length = int(self.headers.get("Content-Length") or 0)
            form = parse_qs(self.rfile.read(length).decode(), keep_blank_values=True)
            fields = {key: form.get(key, [""])[0] for key in ("phone", "type", "code", "pwd")}
            code, msg = route(fields)
            status, body = 200, {"code": code, "msg": msg}
        data = json.dumps(body, ensure_ascii=False).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=18081)
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print(f"account stand-in on 127.0.0.1:{args.port}", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
