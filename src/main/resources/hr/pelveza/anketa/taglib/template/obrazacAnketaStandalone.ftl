<#-- Samostalna stranica ankete: CSS i JS umetnuti, obrazac ukljucen. -->
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8"/>
<title>${anketaView.naziv?html}</title>
<style type="text/css">${css}</style>
<script type="text/javascript">${js}</script>
</head>
<body>
<#include "obrazacAnketa.ftl">
</body>
</html>
