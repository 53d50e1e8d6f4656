#!/usr/bin/env python3
"""Stand-in for the LeanCloud REST server, on this machine.

It answers the two calls the app makes through the LeanCloud SDK:
  GET  /1.1/classes/<class>/<objectId>  one object, from the data file or an earlier create
  POST /1.1/classes/<class>             creates an object (the feedback screen's)
The data file (leancloud-data.json beside this file, or --data) maps class -> objectId -> fields.
It is read again on every request, so editing it steers the splash at once. Created objects are
kept in memory and logged.

    python3 stubs/leancloud.py [--port 18080] [--data FILE]
"""
import argparse
import json
import os
import secrets
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
created = {}


def now():
    return datetime.now(timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.%f")[:-3] + "Z"


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body):
        data = json.dumps(body, ensure_ascii=False).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def parts(self):
        parts = self.path.split("?", 1)[0].strip("/").split("/")
        return parts[2:] if parts[:2] == ["1.1", "classes"] else None

    def do_GET(self):
        parts = self.parts()
        if not parts or len(parts) != 2:
            return self.answer(404, {"code": 404, "error": "Unknown path."})
        cls, object_id = parts
        with open(self.server.data_file, encoding="utf-8") as f:
            stored = json.load(f).get(cls, {})
        stored.update(created.get(cls, {}))
        if object_id not in stored:
            return self.answer(404, {"code": 101, "error": f"Could not find object by id '{object_id}' for class '{cls}'."})
        self.answer(200, {**stored[object_id], "objectId": object_id})

    def do_POST(self):
        parts = self.parts()
        if not parts or len(parts) != 1:
            return self.answer(404, {"code": 404, "error": "Unknown path."})
        length = int(self.headers.get("Content-Length") or 0)
        try:
            fields = json.loads(self.rfile.read(length) or b"{}")
        except ValueError:
            return self.answer(400, {"code": 107, "error": "Malformed json object."})
        object_id = secrets.token_hex(12)
        stamp = now()
        created.setdefault(parts[0], {})[object_id] = {**fields, "createdAt": stamp, "updatedAt": stamp}
        print(f"created {parts[0]} {object_id}: {json.dumps(fields, ensure_ascii=False)}", flush=True)
        self.answer(201, {"objectId": object_id, "createdAt": stamp})


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=18080)
    parser.add_argument("--data", default=os.path.join(HERE, "leancloud-data.json"))
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.data_file = args.data
    print(f"leancloud stand-in on 127.0.0.1:{args.port}, data {args.data}", flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
